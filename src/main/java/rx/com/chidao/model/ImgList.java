package rx.com.chidao.model;

/**
 * Read-only image entry used by BaseList.imgList and FaxianList.imgList, with a long id, an int
 * type, a name and the strings imgUrl, linkUrl, bigImg and thumbImg.
 */
public class ImgList {

    private long dataId;
    private int type;
    private String imgUrl;
    private String linkUrl;
    private String name;
    /**
     * bigImg and thumbImg are separate fields, so the caller picks one, and either may be null.
     */
    private String bigImg;
    private String thumbImg;

    public long getDataId() {
        return dataId;
    }

    public int getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public String getBigImg() {
        return bigImg;
    }

    public String getThumbImg() {
        return thumbImg;
    }
}
