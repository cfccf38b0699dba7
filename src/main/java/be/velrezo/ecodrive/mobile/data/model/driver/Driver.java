package be.velrezo.ecodrive.mobile.data.model.driver;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Driver details. Only the group is read by the app; it stays null when absent from the JSON.
 */
public class Driver {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Left null when the JSON has no group key, so check it before calling getId().
     */
    @SerializedName("group")
    @Expose
    private Group group;

    /**
     * get the group of the driver
     *
     * @return the group, or null when the driver has none
     */
    public Group getGroup() {
        return group;
    }

    /**
     * Group the driver belongs to
     */
    public static class Group {

        /**
         * Primitive int: a group object without an id reads as 0, not null.
         */
        @SerializedName("id")
        @Expose
        private int id;

        /**
         * get the group id
         *
         * @return the group id
         */
        public int getId() {
            return id;
        }
    }
}
