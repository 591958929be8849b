/*
 * Renders the card screen from one state snapshot: a swipeable pager of card images, an
 * add-to-wallet button, a freeze switch for the selected card, and two grouped menus built from
 * the state's section list, with a help button at the end. MyCardScreenNormal keeps no business
 * logic. Apart from the info button, each tap leaves through one of its lambda parameters, and the
 * screen only changes once the caller passes in a new MyCardScreenState. The selected index,
 * loading flag and menu list all come from that state. The only local state is whether the freeze
 * info dialog is open. Two previews render it with and without a card list.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.gpay.composables.AddToGPayButton
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section
import uk.co.alviro.creditcard.model.data.findSection
import uk.co.alviro.creditcard.mycard.DrawableRes
import uk.co.alviro.creditcard.mycard.StringRes
import uk.co.alviro.library_compose_widgets.composables.dialogs.ErrorDialog
import uk.co.alviro.library_compose_widgets.composables.lineitems.LineItemWithIcon
import uk.co.alviro.library_compose_widgets.composables.lineitems.LineItemWithSwitch
import uk.co.alviro.library_compose_widgets.composables.other.CreditCardImage
import uk.co.alviro.library_compose_widgets.composables.pagers.PagerItem
import uk.co.alviro.library_compose_widgets.composables.pagers.ViewPager
import uk.co.alviro.library_compose_widgets.theme.backgroundColor

/**
 * The state parameter is read fresh on every recomposition. Sections whose data is missing are
 * simply not emitted, so an almost empty state still renders a valid screen with at least the help
 * button.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyCardScreenNormal(
    state: MyCardScreenState,
    selectCardAction: (page: Int) -> Unit,
    onAddToGPayAction: () -> Unit,
    onSwitchFreezeAction: (checked: Boolean) -> Unit,
    openWebViewAction: (item: SectionItem) -> Unit,
    openObleZa: () -> Unit,
    openHelpAction: () -> Unit,
    viewCardDetailsAction: () -> Unit,
    pullToRefreshAction: () -> Unit
) {
    // Uses remember rather than rememberSaveable, so an open info dialog survives recomposition
    // but is closed again if the composable leaves composition or the activity is recreated.
    var showingInfo by remember { mutableStateOf(false) }

    // The spinner's refreshing flag comes from state.isLoadingData and is never set here. After a
    // pull, the indicator keeps spinning until the caller publishes a state whose loading flag is
    // false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isLoadingData,
        onRefresh = { pullToRefreshAction() }
    )

    // The pullRefresh modifier sits outside verticalScroll, so drags the scroll can't consume at
    // the top of the content reach the pull-refresh handler and trigger onRefresh.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = backgroundColor),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding on an empty Spacer becomes its size: 12dp above and 12dp below give a 24dp
            // gap before the pager.
            Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 12.dp))

            // Pages are added in cardsList order. The string lookups run during this composition,
            // outside the PagerItem lambdas, and the lambdas only capture the resolved text.
            val pagerItems = mutableListOf<PagerItem>().apply {
                state.cardsList.forEach { card ->
                    val cardLastFour = card.cardNumber.takeLast(4)
                    val cardText = stringResource(
                        id = StringRes.pager_last_four,
                        cardLastFour
                    )
                    val cardDescription = stringResource(
                        id = StringRes.credit_card_content_desc,
                        card.brandName,
                        cardLastFour
                    )
                    val cardItem = PagerItem {
                        CreditCardImage(
                            imageId = card.cardImageId,
                            textColor = card.textColor,
                            text = if (!card.isActive) "" else cardText,
                            isFrozen = card.isFrozen,
                            contentDescription = cardDescription
                        )
                    }
                    add(cardItem)
                }
            }.toList()

            // The selected page is reported through selectCardAction. Everything below reads
            // indexOfSelectedCard from the state, so the switch and menus follow the pager only
            // after the caller updates that index.
            ViewPager(
                pagerItemList = pagerItems,
                selectCardAction = selectCardAction
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // While adding, the button receives isAdding from state. Toggling
                // canShowAddToWalletButton animates the button in and out rather than snapping.
                AnimatedVisibility(visible = state.canShowAddToWalletButton) {
                    AddToGPayButton(
                        Modifier
                            .padding(0.dp)
                            .size(width = 240.dp, height = 64.dp),
                        isAdding = state.isAddingToWallet,
                        onTapAction = {
                            onAddToGPayAction()
                        }
                    )
                }

                // This guard is required because the next line indexes cardsList. It also relies
                // on indexOfSelectedCard being within range whenever the list has cards.
                if (state.cardsList.isNotEmpty()) {
                    val iconText = state.cardsList[state.indexOfSelectedCard]
                    val switchIsFrozen = iconText.isFrozen
                    // The label and the switch position both come from the same isFrozen value, so
                    // a frozen card shows switch_frozen with the switch on.
                    val switchTextId =
                        if (switchIsFrozen) StringRes.switch_frozen else StringRes.switch_not_frozen
                    // The freeze switch is only offered for an active card
                    if (iconText.isActive) MyCardSection(
                        listOf(
                            PagerItem {
                                // The switch is controlled: switchAction only forwards the
                                // requested value, and the visual position changes once the caller
                                // returns a state with the new isFrozen.
                                LineItemWithSwitch(
                                    iconId = DrawableRes.cc_image,
                                    testTagPrefix = "Freeze_Card",
                                    text = stringResource(id = switchTextId),
                                    checked = switchIsFrozen,
                                    infoButtonAction = {
                                        showingInfo = true
                                    },
                                    switchAction = { onSwitchFreezeAction(it) },
                                )
                            }
                        )
                    )
                }

                // The add calls below fix the order of the card group: details, activation, the
                // openObleZa entry, lost or stolen, then PIN.
                val cardItems = arrayListOf<PagerItem>()
                if (state.canShowCardDetailsButton) {
                    cardItems.add(PagerItem {
                        LineItemWithIcon(
                            iconId = DrawableRes.view_card_details,
                            text = stringResource(id = StringRes.view_card_details),
                            tapAction = { viewCardDetailsAction() }
                        )
                    })
                }

                // Two conditions must both hold for the activation entry: the menu list must yield
                // a CARD_ACTIVATION section, and the selected card must be inactive. The section
                // found is what openWebViewAction receives.
                state.menuItems.findSection(Section.CARD_ACTIVATION)?.let { foundSection ->
                    if (state.cardsList.isNotEmpty()) {
                        val is_not_active = !state.cardsList[state.indexOfSelectedCard].isActive
                        if (is_not_active) {
                            cardItems.add(PagerItem {
                                LineItemWithIcon(
                                    iconId = DrawableRes.activate_card,
                                    text = stringResource(id = StringRes.activate_card),
                                    tapAction = { openWebViewAction(foundSection) }
                                )
                            })
                        }
                    }
                }

                // takeIf { it } makes the Boolean non-null only when true, so the let block runs
                // just when showObleZa is set.
                state.showObleZa.takeIf { it }?.let {
                    cardItems.add(PagerItem {
                        LineItemWithIcon(
                            iconId = DrawableRes.card_name_options,
                            text = stringResource(id = StringRes.card_name_options),
                            tapAction = { openObleZa() }
                        )
                    })
                }

                // Unlike activation, this entry depends only on the LOST_OR_STOLEN section being
                // found, whatever the selected card's status.
                state.menuItems.findSection(Section.LOST_OR_STOLEN)?.let { foundSection ->
                    cardItems.add(PagerItem {
                        LineItemWithIcon(
                            iconId = DrawableRes.lost_stolen,
                            text = stringResource(id = StringRes.lost_stolen),
                            tapAction = { openWebViewAction(foundSection) }
                        )
                    })
                }

                // Also independent of the selected card: the VIEW_MY_PIN section alone decides it,
                // and it is passed unchanged to openWebViewAction.
                state.menuItems.findSection(Section.VIEW_MY_PIN)?.let { foundSection ->
                    cardItems.add(PagerItem {
                        LineItemWithIcon(
                            iconId = DrawableRes.view_my_pin,
                            text = stringResource(id = StringRes.view_my_pin),
                            tapAction = { openWebViewAction(foundSection) }
                        )
                    })
                }

                // Skipping an empty list avoids drawing a section container with no rows.
                if (cardItems.isNotEmpty()) {
                    MyCardSection(cardItems)
                }

                // The account group is built the same way as the card group. Its order is rewards,
                // additional card holders, then credit limit increase, and it is also skipped when
                // empty.
                val accountItems = arrayListOf<PagerItem>()
                state.menuItems.findSection(Section.MY_REWARDS)?.let { foundSection ->
                    accountItems.add(PagerItem {
                        LineItemWithIcon(
                            iconId = DrawableRes.my_rewards_circle_icon,
                            text = stringResource(id = StringRes.my_rewards),
                            tapAction = { openWebViewAction(foundSection) }
                        )
                    })
                }

                state.menuItems.findSection(Section.ADDITIONAL_CARD_HOLDERS)?.let { foundSection ->
                    accountItems.add(PagerItem {
                        LineItemWithIcon(
                            iconId = DrawableRes.card_holders,
                            text = stringResource(id = StringRes.additional_card_holders),
                            tapAction = { openWebViewAction(foundSection) }
                        )
                    })
                }
                state.menuItems.findSection(Section.CREDIT_LIMIT_INCREASE)?.let { foundSection ->
                    accountItems.add(PagerItem {
                        LineItemWithIcon(
                            iconId = DrawableRes.card_limit,
                            text = stringResource(id = StringRes.credit_limit_increase),
                            tapAction = { openWebViewAction(foundSection) }
                        )
                    })
                }

                if (accountItems.isNotEmpty()) {
                    MyCardSection(accountItems)
                }

                // The help button has no condition, so even a state with no cards or sections
                // shows it.
                TextButton(
                    onClick = {
                        openHelpAction()
                    },
                    modifier = Modifier
                        .padding(0.dp)
                        .fillMaxWidth()
                ) {
                    Text(text = stringResource(id = StringRes.help_faqs))
                }
            }
        }

        // As a later child of the Box, the indicator is drawn over the scrolling column and pinned
        // at the top centre.
        PullRefreshIndicator(
            refreshing = state.isLoadingData,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )

        // The dialog is shared for the freeze info. Dismissing it only clears the local flag and
        // calls none of the action lambdas.
        if (showingInfo) {
            ErrorDialog(
                title = stringResource(id = StringRes.block_card_title),
                body = stringResource(id = StringRes.block_card),
                onDismiss = {
                    showingInfo = false
                }
            )
        }
    }
}

/**
 * Only menuItems is passed, so cardsList and the flags come from MyCardScreenState's defaults.
 * Every section row whose only condition is its section is shown, while card-dependent rows depend
 * on those defaults.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
internal fun MyCardScreenNoCardsPreview() {
    MyCardScreenNormal(
        MyCardScreenState(
            menuItems = listOf(
                SectionItem(Section.CARD_ACTIVATION, ""),
                SectionItem(Section.LOST_OR_STOLEN, ""),
                SectionItem(Section.VIEW_MY_PIN, ""),
                SectionItem(Section.MY_REWARDS, ""),
                SectionItem(Section.ADDITIONAL_CARD_HOLDERS, ""),
                SectionItem(Section.CREDIT_LIMIT_INCREASE, ""),
            ),
        ),
        selectCardAction = { },
        onAddToGPayAction = { },
        onSwitchFreezeAction = { },
        openWebViewAction = { },
        openObleZa = { },
        openHelpAction = { },
        viewCardDetailsAction = { },
        pullToRefreshAction = { }
    )
}

/**
 * Both cards are active and unfrozen, and no index is passed, so the selected card comes from the
 * state's default. With active cards the freeze switch shows and the activation entry stays hidden
 * although its section is present.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
internal fun MyCardPreview() {
    MyCardScreenNormal(
        MyCardScreenState(
            cardsList = listOf(
                DisplayCardData(
                    cardNumber = "1234",
                    isPrimary = true,
                    canShowCardDetails = true,
                    isFrozen = false,
                    isActive = true,
                    expiryDate = "01/01",
                    brandName = "aqua",
                    cardImageId = DrawableRes.default_card_image_black,
                    textColor = Color.Black.toArgb()
                ),
                DisplayCardData(
                    cardNumber = "5789",
                    isPrimary = true,
                    canShowCardDetails = true,
                    isFrozen = false,
                    isActive = true,
                    expiryDate = "01/01",
                    brandName = "aqua",
                    cardImageId = DrawableRes.default_card_image_black,
                    textColor = Color.White.toArgb()
                )
            ),
            menuItems = listOf(
                SectionItem(Section.CARD_ACTIVATION, ""),
                SectionItem(Section.LOST_OR_STOLEN, ""),
                SectionItem(Section.VIEW_MY_PIN, ""),
                SectionItem(Section.MY_REWARDS, ""),
                SectionItem(Section.ADDITIONAL_CARD_HOLDERS, ""),
                SectionItem(Section.CREDIT_LIMIT_INCREASE, ""),
            ),
            canShowAddToWalletButton = true,
            isAddingToWallet = false,
            canShowCardDetailsButton = true
        ),
        selectCardAction = { },
        onAddToGPayAction = { },
        onSwitchFreezeAction = { },
        openWebViewAction = { },
        openObleZa = { },
        openHelpAction = { },
        viewCardDetailsAction = { },
        pullToRefreshAction = { }
    )
}
