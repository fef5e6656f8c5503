package rx.com.chidao.model;

/**
 * Read-only holder for a homeList item: a long dataId, two int codes type and fileType, the
 * strings name, descriptions, imgUrl and shijuan, and four int counters.
 */
public class HomeList {

    private long dataId;
    /**
     * type and fileType are separate int fields; both read 0 when absent.
     */
    private int type;
    private String imgUrl;
    private int fileType;
    private String name;
    private String descriptions;
    private String shijuan;
    /**
     * browseSum, collectionSum, courseSum and examSum are ints; an absent count reads as 0.
     */
    private int browseSum;
    private int collectionSum;
    private int courseSum;
    private int examSum;

    public long getDataId() {
        return dataId;
    }

    public int getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getFileType() {
        return fileType;
    }

    public String getName() {
        return name;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public String getShijuan() {
        return shijuan;
    }

    public int getBrowseSum() {
        return browseSum;
    }

    public int getCollectionSum() {
        return collectionSum;
    }

    public int getCourseSum() {
        return courseSum;
    }

    public int getExamSum() {
        return examSum;
    }
}
