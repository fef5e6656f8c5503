/*
 * Holds one decoded reply in a single flat shape: a code and msg pair, twenty list fields of this
 * package's model types, and many scalar fields, each exposed by a getter and none by a setter.
 * Fields that were not filled keep Java defaults, so list and String getters return null and
 * number getters return 0. The getters return the stored lists themselves, not copies, so changes
 * made through them are seen by every later reader of the same object.
 */
package rx.com.chidao.model;

import java.util.List;

public class BaseList {

    /**
     * code is a String, so a status check compares text, not numbers, and it is null when the
     * field was never filled.
     */
    private String code;
    private String msg;
    /**
     * Each list field is null, not empty, when unfilled, so code must check for null before
     * iterating or calling size().
     */
    private List<HomeList> homeList;
    private List<KeywordList> keywordList;
    private List<CategoryList> categoryList;
    private List<ImgList> imgList;
    private List<CollectionList> collectionList;
    /**
     * kaoshiList, daikaoList and yikaoList share the KaoshiList element type, so code written for
     * KaoshiList items handles all three.
     */
    private List<KaoshiList> kaoshiList;
    private List<KaoshiList> daikaoList;
    private List<KaoshiList> yikaoList;
    private List<PeixunList> peixunList;
    /**
     * faxianList and guanzhuList both hold FaxianList items.
     */
    private List<FaxianList> faxianList;
    private List<FaxianList> guanzhuList;
    private List<UserList> userList;
    private List<CommentList> commentList;
    private List<CourseList> jiaocaiList;
    private List<FangfaList> fangfaList;
    private List<ZhuantiList> zhuantiList;
    private List<TopicList> topicList;
    private List<RecordList> recordList;
    private List<FenxiList> fenxiList;
    private List<PraiseRecordList> praiseRecordList;
    /**
     * dataId, finishId and userId are long, unlike the int counters, so they can hold values above
     * 2147483647.
     */
    private long dataId;
    private String name;
    private String descriptions;
    private String hangaidian;
    private String kaoshiDescriptions;
    private int browseSum;
    /**
     * The is... flags are int, not boolean; they read 0 when unfilled, and code that tests them
     * must compare against the numbers the sender uses.
     */
    private int isCollection;
    private int isAnswer;
    private int topicSum;
    /**
     * avgScore and allScore are Strings, so they need parsing before arithmetic and may be null.
     */
    private String avgScore;
    private String allScore;
    /**
     * rank and the ...Sum counters are int; an absent value reads as 0, the same as a real zero.
     */
    private int rank;
    private int glSum;
    private long finishId;
    private int allUserSum;
    private String zhouqi;
    /**
     * addTime, zhouqi and birthday are kept as raw Strings; no date parsing happens in this class.
     */
    private String addTime;
    private String avatarUrl;
    private String realName;
    private String content;
    private int isFollow;
    private int isPraised;
    private int isAllowDel;
    private int praisedSum;
    private int commentSum;
    private int allSum;
    private int faxianSum;
    private int fsSum;
    private int gzSum;
    private int dtSum;
    private int plSum;
    private int dzSum;
    private int sum;
    private int searchSum1;
    private int searchSum2;
    private int searchSum3;
    private String userThumb;
    private String userName;
    private String nickname;
    /**
     * sex is stored as an int and reads 0 when absent.
     */
    private int sex;
    private String mobile;
    private String signature;
    private String birthday;
    private String weixin;
    private int userType;
    /**
     * This is an instance field, separate from the static AppContext.interfaceUrl; nothing in this
     * class copies one into the other.
     */
    private String interfaceUrl;
    private long userId;
    private String password;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, so adding or removing items changes this object too; every
     * list getter below works the same way.
     */
    public List<HomeList> getHomeList() {
        return homeList;
    }

    public List<KeywordList> getKeywordList() {
        return keywordList;
    }

    public List<CategoryList> getCategoryList() {
        return categoryList;
    }

    public List<ImgList> getImgList() {
        return imgList;
    }

    public List<CollectionList> getCollectionList() {
        return collectionList;
    }

    public List<KaoshiList> getKaoshiList() {
        return kaoshiList;
    }

    public List<KaoshiList> getDaikaoList() {
        return daikaoList;
    }

    public List<KaoshiList> getYikaoList() {
        return yikaoList;
    }

    public List<PeixunList> getPeixunList() {
        return peixunList;
    }

    public List<FaxianList> getFaxianList() {
        return faxianList;
    }

    public List<FaxianList> getGuanzhuList() {
        return guanzhuList;
    }

    public List<UserList> getUserList() {
        return userList;
    }

    public List<CommentList> getCommentList() {
        return commentList;
    }

    public List<CourseList> getJiaocaiList() {
        return jiaocaiList;
    }

    public List<FangfaList> getFangfaList() {
        return fangfaList;
    }

    public List<ZhuantiList> getZhuantiList() {
        return zhuantiList;
    }

    public List<TopicList> getTopicList() {
        return topicList;
    }

    public List<RecordList> getRecordList() {
        return recordList;
    }

    public List<FenxiList> getFenxiList() {
        return fenxiList;
    }

    public List<PraiseRecordList> getPraiseRecordList() {
        return praiseRecordList;
    }

    public long getDataId() {
        return dataId;
    }

    public String getName() {
        return name;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public String getHangaidian() {
        return hangaidian;
    }

    public String getKaoshiDescriptions() {
        return kaoshiDescriptions;
    }

    public int getBrowseSum() {
        return browseSum;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public int getTopicSum() {
        return topicSum;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public String getAllScore() {
        return allScore;
    }

    public int getRank() {
        return rank;
    }

    public int getGlSum() {
        return glSum;
    }

    public long getFinishId() {
        return finishId;
    }

    public int getAllUserSum() {
        return allUserSum;
    }

    public String getZhouqi() {
        return zhouqi;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getContent() {
        return content;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsPraised() {
        return isPraised;
    }

    public int getIsAllowDel() {
        return isAllowDel;
    }

    public int getPraisedSum() {
        return praisedSum;
    }

    public int getCommentSum() {
        return commentSum;
    }

    public int getAllSum() {
        return allSum;
    }

    public int getFaxianSum() {
        return faxianSum;
    }

    public int getFsSum() {
        return fsSum;
    }

    public int getGzSum() {
        return gzSum;
    }

    public int getDtSum() {
        return dtSum;
    }

    public int getPlSum() {
        return plSum;
    }

    public int getDzSum() {
        return dzSum;
    }

    public int getSum() {
        return sum;
    }

    public int getSearchSum1() {
        return searchSum1;
    }

    public int getSearchSum2() {
        return searchSum2;
    }

    public int getSearchSum3() {
        return searchSum3;
    }

    public String getUserThumb() {
        return userThumb;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSignature() {
        return signature;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getWeixin() {
        return weixin;
    }

    public int getUserType() {
        return userType;
    }

    public String getInterfaceUrl() {
        return interfaceUrl;
    }

    public long getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }
}
