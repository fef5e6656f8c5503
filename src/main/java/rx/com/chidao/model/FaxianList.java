package rx.com.chidao.model;

import java.util.List;

/**
 * Data holder used for both faxianList and guanzhuList in BaseList. It carries dataId and userId,
 * author strings, addTime, three int flags, video url and image strings, content text, two
 * counters and a nested list of ImgList items, all read through getters with no setters.
 */
public class FaxianList {

    private long dataId;
    private long userId;
    private String avatarUrl;
    private String realName;
    private String addTime;
    /**
     * isAllowDel, isFollow and isPraised are ints that read 0 when absent; with no setters, a
     * changed state is not written back into this object.
     */
    private int isAllowDel;
    private int isFollow;
    private int isPraised;
    /**
     * videoUrl and videoImg are null when unfilled.
     */
    private String videoUrl;
    private String videoImg;
    private String content;
    /**
     * praisedSum and commentSum have no setters, so a changed count has to be tracked outside this
     * object.
     */
    private int praisedSum;
    private int commentSum;
    /**
     * Nested ImgList items, null rather than empty when unfilled, and returned by the getter
     * without copying.
     */
    private List<ImgList> imgList;
    private String plContent;

    public long getDataId() {
        return dataId;
    }

    public long getUserId() {
        return userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getIsAllowDel() {
        return isAllowDel;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsPraised() {
        return isPraised;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getContent() {
        return content;
    }

    public int getPraisedSum() {
        return praisedSum;
    }

    public int getCommentSum() {
        return commentSum;
    }

    public List<ImgList> getImgList() {
        return imgList;
    }

    public String getPlContent() {
        return plContent;
    }
}
