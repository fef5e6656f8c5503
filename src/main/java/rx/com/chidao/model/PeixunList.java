package rx.com.chidao.model;

/**
 * Read-only holder for an entry with a long id, name, zhouqi and descriptions strings, and four
 * int counters.
 */
public class PeixunList {

    private long dataId;
    private String name;
    private String zhouqi;
    /**
     * sum1 to sum4 are plain int counts that read 0 when absent.
     */
    private int sum1;
    private int sum2;
    private int sum3;
    private int sum4;
    private String descriptions;

    public long getDataId() {
        return dataId;
    }

    public String getName() {
        return name;
    }

    public String getZhouqi() {
        return zhouqi;
    }

    public int getSum1() {
        return sum1;
    }

    public int getSum2() {
        return sum2;
    }

    public int getSum3() {
        return sum3;
    }

    public int getSum4() {
        return sum4;
    }

    public String getDescriptions() {
        return descriptions;
    }
}
