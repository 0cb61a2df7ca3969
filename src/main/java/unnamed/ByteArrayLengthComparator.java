/*
 * Orders byte arrays by length, shortest first; arguments that are not byte arrays fail the cast.
 */
package unnamed;

import java.util.Comparator;

final class ByteArrayLengthComparator implements Comparator
{
  public int compare(Object left, Object right)
  {
    byte first[] = (byte[])left;
    byte second[] = (byte[])right;
    return first.length - second.length;
  }
}
