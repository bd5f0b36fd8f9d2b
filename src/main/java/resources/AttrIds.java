/*
 * Holds one public static int array of five constants, exposed as attrIds.
 */
package resources;

public abstract class AttrIds {
    public static final int[] attrIds = {2130969646, 2130969660, 2130969664, 2130969775, 2130970129};
}
