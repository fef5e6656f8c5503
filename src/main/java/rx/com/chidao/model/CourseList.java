package rx.com.chidao.model;

/**
 * Read-only holder for an entry with a long id, an int fileType, a name, url and imgUrl strings,
 * and three int counters.
 */
public class CourseList {

    private long dataId;
    private int fileType;
    private String name;
    private int browseSum;
    /**
     * sum1 and sum2 are plain int counts that read 0 when absent.
     */
    private int sum1;
    private int sum2;
    private String url;
    private String imgUrl;

    public long getDataId() {
        return dataId;
    }

    public int getFileType() {
        return fileType;
    }

    public String getName() {
        return name;
    }

    public int getBrowseSum() {
        return browseSum;
    }

    public int getSum1() {
        return sum1;
    }

    public int getSum2() {
        return sum2;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
