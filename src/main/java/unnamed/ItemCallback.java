package unnamed;

/**
 * Single-method callback that receives one StyleItem value.
 */
public interface ItemCallback {
    void accept(StyleItem item_data);
}
