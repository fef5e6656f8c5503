package rx.com.chidao.model;

import java.util.List;

/**
 * Read-only holder for items of kaoshiList, daikaoList and yikaoList in BaseList. It has two long
 * ids, a name, a browse count, avgScore and score kept as Strings, addTime, and a nested
 * RecordList list.
 */
public class KaoshiList {

    private long dataId;
    private long courseId;
    private String name;
    private int browseSum;
    private String avgScore;
    private String addTime;
    private String score;
    /**
     * Nested RecordList items, each with its own dataId, addTime and score; null when unfilled.
     */
    private List<RecordList> recordList;

    public long getDataId() {
        return dataId;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getName() {
        return name;
    }

    public int getBrowseSum() {
        return browseSum;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getScore() {
        return score;
    }

    public List<RecordList> getRecordList() {
        return recordList;
    }
}
