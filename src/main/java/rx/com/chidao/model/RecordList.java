package rx.com.chidao.model;

/**
 * Holds a long dataId, an addTime string and a score kept as a String; it is used inside
 * KaoshiList and BaseList.
 */
public class RecordList {

    private long dataId;
    private String addTime;
    private String score;

    public long getDataId() {
        return dataId;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getScore() {
        return score;
    }
}
