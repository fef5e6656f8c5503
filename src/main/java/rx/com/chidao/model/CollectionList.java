/*
 * Read-only holder for an entry with two long ids, int type and status codes, a name, a browse
 * count and a descriptions string.
 */
package rx.com.chidao.model;

public class CollectionList {

    private long dataId;
    /**
     * courseId is separate from dataId, so each entry carries both its own id and a second id.
     */
    private long courseId;
    private int type;
    private int status;
    private String name;
    private int browseSum;
    private String descriptions;

    public long getDataId() {
        return dataId;
    }

    public long getCourseId() {
        return courseId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public int getBrowseSum() {
        return browseSum;
    }

    public String getDescriptions() {
        return descriptions;
    }
}
