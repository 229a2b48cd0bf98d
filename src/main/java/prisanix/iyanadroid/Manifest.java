/*
 * Holds one app-defined permission name as a string constant.
 */
package prisanix.iyanadroid;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE="prisanix.iyanadroid.permission.C2D_MESSAGE";
    }
}
