package rx.com.chidao.model;

/**
 * Read-only holder for dataId, avatarUrl, realName, addTime and content, plus an isPraised flag.
 */
public class CommentList {

    private long dataId;
    private String avatarUrl;
    private String realName;
    private String addTime;
    private String content;
    /**
     * isPraised is an int with no setter; 0 is both the unfilled default and whatever 0 means to
     * the sender.
     */
    private int isPraised;

    public long getDataId() {
        return dataId;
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

    public String getContent() {
        return content;
    }

    public int getIsPraised() {
        return isPraised;
    }
}
