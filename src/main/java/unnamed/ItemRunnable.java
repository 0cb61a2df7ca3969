/*
 * Runnable that, when run, hands its image container to the listener's onResult with false as the
 * second argument.
 */
package unnamed;

final class ItemRunnable
  implements Runnable
{
  final ImageLoadListener owner;
  final ImageContainer item;

  ItemRunnable(ImageLoadListener owner, ImageContainer item)
  {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void run()
  {
    this.owner.onResult(this.item, false);
  }
}
