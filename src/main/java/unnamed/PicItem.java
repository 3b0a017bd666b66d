package unnamed;

/**
 * One picture of an evaluation: kind 1 is a local file (its path is the view's, by id), uploading
 * with its progress (0 to 100), or failed (error 1).
 */
public final class PicItem {
    public int id;
    public int kind;
    public int progress;
    public int error;

    public PicItem(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }
}
