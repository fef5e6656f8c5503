/*
 * Serializable record of dataId, zimu and name, read through getters, plus a choose flag that also
 * has a setter. It must be Serializable because TopicList is Serializable and holds a list of
 * these.
 */
package rx.com.chidao.model;

import java.io.Serializable;

public class AnswerList implements Serializable {

    private long dataId;
    private boolean choose;
    private String zimu;
    private String name;

    public long getDataId() {
        return dataId;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getZimu() {
        return zimu;
    }

    public String getName() {
        return name;
    }
}
