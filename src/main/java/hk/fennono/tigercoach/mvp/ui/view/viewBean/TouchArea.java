package hk.fennono.tigercoach.mvp.ui.view.viewBean;

/**
 * The rectangle a course block was drawn in, its position in the list, and whether it may be
 * dragged.
 */
public class TouchArea {
    private int pos;
    private int l;
    private int t;
    private int r;
    private int b;
    private boolean canDrag;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getL() {
        return l;
    }

    public void setL(int l) {
        this.l = l;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }

    public boolean isCanDrag() {
        return canDrag;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }
}
