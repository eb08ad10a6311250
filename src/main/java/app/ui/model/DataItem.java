package app.ui.model;

/** A template category (a key under "Ringtone" in the loaded data). */
public class DataItem {
    public String name;

    public DataItem(String name) {
        this.name = name;
    }
}
