/*
 * Holds one MultiPartEntity part: its type code, data and length.
 */
package unnamed;

public final class EntityPart {

    final MultiPartEntity owner;
    int type;
    Object data;
    int length;

    public EntityPart(MultiPartEntity entity, int n) {
        owner = entity;
        type = n;
    }
}
