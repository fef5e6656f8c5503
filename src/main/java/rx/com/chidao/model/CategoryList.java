/*
 * Serializable pair of dataId and name, read through getters, plus a choose flag that is the only
 * mutable field, changed through setChoose.
 */
package rx.com.chidao.model;

import java.io.Serializable;

public class CategoryList implements Serializable {

    private long dataId;
    private String name;
    private boolean choose;

    public long getDataId() {
        return dataId;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
