/*
 * Keeps the page's total price text in step with its count picker whenever the count changes.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class PriceChangeListener
  implements OnCountChangeListener
{
  private WeShopDetailPageView page;

  public PriceChangeListener(WeShopDetailPageView page)
  {
    this.page = page;
  }

  // total price = selected count * unit price, prefixed by the currency symbol
  @Override
  public final void onCountChanged(int count)
  {
    // The picker is read again instead of using the count argument. %.2f gives two decimals, so a
    // count of 3 at a unit price of 12.5 shows 37.50 after the symbol.
    WeShopDetailPageView.getTotalPriceText(this.page).setText(WeShopDetailPageView.getDetail(this.page).item.price.symbol + String.format("%.2f", WeShopDetailPageView.getCountPicker(this.page).getCount() * WeShopDetailPageView.getUnitPrice(this.page)));
  }
}
