package rx.com.chidao.model;

/**
 * Read-only holder for a user entry with a long id, two image strings, realName, signature,
 * addTime, a score string and int rank, isPraise and glSum. isFollow is the only field with a
 * setter.
 */
public class UserList {

    private long dataId;
    /**
     * avatarUrl and userThumb are separate fields, and either may be null.
     */
    private String avatarUrl;
    private String userThumb;
    private String realName;
    private String signature;
    /**
     * isFollow can be updated in place through setIsFollow, so a list showing this object can
     * reflect a change without reloading.
     */
    private int isFollow;
    private String addTime;
    /**
     * score is a String while rank is an int, so only rank can be compared numerically without
     * parsing.
     */
    private String score;
    private int rank;
    private int isPraise;
    private int glSum;

    public long getDataId() {
        return dataId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserThumb() {
        return userThumb;
    }

    public String getRealName() {
        return realName;
    }

    public String getSignature() {
        return signature;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getScore() {
        return score;
    }

    public int getRank() {
        return rank;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getGlSum() {
        return glSum;
    }
}
