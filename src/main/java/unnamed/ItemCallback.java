package unnamed;

/**
 * Single-method callback that receives one StyleData value.
 */
public interface ItemCallback {
    void accept(StyleData item_data);
}
