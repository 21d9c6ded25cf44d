/*
 * Holds one shared table of fourteen integer ids in ascending order, each one more than the one
 * before.
 */
package app.pageindicator;

public abstract class AttributeIds {
    public static final int[] attrIds = {
        2130969388,
        2130969389,
        2130969390,
        2130969391,
        2130969392,
        2130969393,
        2130969394,
        2130969395,
        2130969396,
        2130969397,
        2130969398,
        2130969399,
        2130969400,
        2130969401
    };
}
