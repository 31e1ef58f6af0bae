/*
 * Mutable holder for top, left, bottom and right margins plus a notch status, with plain getters
 * and setters and a toString that prints all five values.
 */
package unnamed;

public class DisplayMarginSize {
    public int top = 0;
    public int left = 0;
    public int bottom = 0;
    public int right = 0;

    /**
     * Starts at 1 and has a setter but no getter; toString is its only shown reader.
     */
    public int notchStatus = 1;

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setNotchStatus(int notchStatus) {
        this.notchStatus = notchStatus;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setTop(int top) {
        this.top = top;
    }

    @Override
    public String toString() {
        return "DisplayMarginSize{" +
                "top=" + top +
                ", left=" + left +
                ", bootom=" + bottom+
                ", right=" + right+
                ", notchStatus=" + notchStatus+
                "}";
    }
}
