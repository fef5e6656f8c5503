package rx.com.chidao.model;

/**
 * Read-only trio of avatarUrl, realName and addTime strings; with no id field, entries cannot be
 * told apart by id.
 */
public class PraiseRecordList {

    private String avatarUrl;
    private String realName;
    private String addTime;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getAddTime() {
        return addTime;
    }
}
