/*
 * Extends ResultCallback2 with a callback receiving an ImageContainer and an immediate flag.
 */
package unnamed;

public interface ResultListener extends ResultCallback2
{
    void onResult(ImageContainer imageCont, boolean immediate);
}
