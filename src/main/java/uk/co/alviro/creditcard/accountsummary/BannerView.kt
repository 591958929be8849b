/*
 * Banner identity and title with its mutable carousel position.
 */
package uk.co.alviro.creditcard.accountsummary

data class BannerView(val bannerID: String,
                      val title: String,
                      var positionInCarousel: Int)
