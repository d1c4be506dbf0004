/*
 * Interface for a view whose aspect ratio can be set as a float.
 */
package layout;

public interface AspectRatioView {
    void setAspectRatio(float f);
}
