package rx.com.chidao.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder whose read-only fields include dataId, type, title, score, sort, the two
 * answer strings and rightRate, plus three fields with setters, count, sign and choose, that can
 * change after the object is filled. Its nested answerList holds AnswerList items, which are also
 * Serializable, so the whole graph can be serialized together.
 */
public class TopicList implements Serializable {

    private long dataId;
    private int type;
    private String title;
    /**
     * score and rightRate are Strings, so they need parsing before arithmetic.
     */
    private String score;
    private int sort;
    /**
     * count has a setter, so unlike most fields here it can be changed by code using this object;
     * it reads 0 when unfilled.
     */
    private int count;
    private boolean sign;
    private boolean choose;
    /**
     * isRight is an int, not a boolean, and reads 0 when unfilled.
     */
    private int isRight;
    /**
     * woAnswer and answer are separate Strings, and this class does not compare them.
     */
    private String woAnswer;
    private String answer;
    private String rightRate;
    /**
     * Held by reference, so calling setChoose on an AnswerList reached through getAnswerList
     * changes the item inside this TopicList.
     */
    private List<AnswerList> answerList;

    public long getDataId() {
        return dataId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }

    public int getSort() {
        return sort;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getIsRight() {
        return isRight;
    }

    public String getWoAnswer() {
        return woAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getRightRate() {
        return rightRate;
    }

    public List<AnswerList> getAnswerList() {
        return answerList;
    }
}
