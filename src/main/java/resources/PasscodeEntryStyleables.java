/*
 * Holds the attribute arrays and attribute indexes for nine custom widgets, not only the passcode
 * entry view. Each int[] is the attribute set handed to obtainStyledAttributes. Each int beside it
 * is a position in the TypedArray that call returns. An index is only meaningful with the array
 * whose name shares its prefix. Reading it from another widget's TypedArray yields an unrelated
 * attribute.
 */
package resources;

import com.newday.pulse.R;

/** Styleable resource ids (attribute arrays and indexes) of the app's custom widgets. */
public final class PasscodeEntryStyleables {
  private PasscodeEntryStyleables() {}

  /**
   * Used with CustomEditText_keepCursorAtEnd, the single index listed for this widget.
   */
  public static final int[] CustomEditText = R.styleable.CustomEditText;
  public static final int CustomEditText_keepCursorAtEnd = R.styleable.CustomEditText_keepCursorAtEnd;
  /**
   * The five ExpandableCardView indexes below cover the expanded flag, the expanded content and
   * the title text, colour and description.
   */
  public static final int[] ExpandableCardView = R.styleable.ExpandableCardView;
  public static final int ExpandableCardView_expanded = R.styleable.ExpandableCardView_expanded;
  public static final int ExpandableCardView_expandedContent = R.styleable.ExpandableCardView_expandedContent;
  public static final int ExpandableCardView_title = R.styleable.ExpandableCardView_title;
  public static final int ExpandableCardView_titleColor = R.styleable.ExpandableCardView_titleColor;
  public static final int ExpandableCardView_titleDescription = R.styleable.ExpandableCardView_titleDescription;
  /**
   * MenuItemButtonSingleLine has two indexes, icon and text.
   */
  public static final int[] MenuItemButtonSingleLine = R.styleable.MenuItemButtonSingleLine;
  public static final int MenuItemButtonSingleLine_icon = R.styleable.MenuItemButtonSingleLine_icon;
  public static final int MenuItemButtonSingleLine_text = R.styleable.MenuItemButtonSingleLine_text;
  public static final int[] OfferBiometricsView = R.styleable.OfferBiometricsView;
  public static final int OfferBiometricsView_textType = R.styleable.OfferBiometricsView_textType;
  /**
   * PasscodeEntryView has eight indexes. Four of them start with se, and selabelTextColor
   * continues in lower case, so the names must be copied exactly.
   */
  public static final int[] PasscodeEntryView = R.styleable.PasscodeEntryView;
  public static final int PasscodeEntryView_digitsInputType = R.styleable.PasscodeEntryView_digitsInputType;
  public static final int PasscodeEntryView_disabled = R.styleable.PasscodeEntryView_disabled;
  public static final int PasscodeEntryView_labelsVisible = R.styleable.PasscodeEntryView_labelsVisible;
  public static final int PasscodeEntryView_maxLength = R.styleable.PasscodeEntryView_maxLength;
  public static final int PasscodeEntryView_seDigitBackground = R.styleable.PasscodeEntryView_seDigitBackground;
  public static final int PasscodeEntryView_seDigits = R.styleable.PasscodeEntryView_seDigits;
  public static final int PasscodeEntryView_seIsVertical = R.styleable.PasscodeEntryView_seIsVertical;
  public static final int PasscodeEntryView_selabelTextColor = R.styleable.PasscodeEntryView_selabelTextColor;
  /**
   * TransactionGroupTitle and TransactionItem both read title, titleColor, value and valueColor.
   * TransactionItem adds description, descriptionColor and icon.
   */
  public static final int[] TransactionGroupTitle = R.styleable.TransactionGroupTitle;
  public static final int TransactionGroupTitle_title = R.styleable.TransactionGroupTitle_title;
  public static final int TransactionGroupTitle_titleColor = R.styleable.TransactionGroupTitle_titleColor;
  public static final int TransactionGroupTitle_value = R.styleable.TransactionGroupTitle_value;
  public static final int TransactionGroupTitle_valueColor = R.styleable.TransactionGroupTitle_valueColor;
  public static final int[] TransactionItem = R.styleable.TransactionItem;
  public static final int TransactionItem_description = R.styleable.TransactionItem_description;
  public static final int TransactionItem_descriptionColor = R.styleable.TransactionItem_descriptionColor;
  public static final int TransactionItem_icon = R.styleable.TransactionItem_icon;
  public static final int TransactionItem_title = R.styleable.TransactionItem_title;
  public static final int TransactionItem_titleColor = R.styleable.TransactionItem_titleColor;
  public static final int TransactionItem_value = R.styleable.TransactionItem_value;
  public static final int TransactionItem_valueColor = R.styleable.TransactionItem_valueColor;
  /**
   * From here the Java names drop the underscore and start in lower case. For example,
   * carouselView maps to CarouselView and carouselViewIndicatorColor to
   * CarouselView_indicatorColor.
   */
  public static final int[] carouselView = R.styleable.CarouselView;
  public static final int carouselViewIndicatorColor = R.styleable.CarouselView_indicatorColor;
  public static final int carouselViewTrackColor = R.styleable.CarouselView_trackColor;
  /**
   * CreditScoreWidgetView has six indexes: currentScore, pointsChange, isPointsDecrease,
   * lastUpdated, and the progress and score colours.
   */
  public static final int[] creditScoreWidgetView = R.styleable.CreditScoreWidgetView;
  public static final int creditScoreWidgetViewCurrentScore = R.styleable.CreditScoreWidgetView_currentScore;
  public static final int creditScoreWidgetViewIsPointsDecrease = R.styleable.CreditScoreWidgetView_isPointsDecrease;
  public static final int creditScoreWidgetViewLastUpdated = R.styleable.CreditScoreWidgetView_lastUpdated;
  public static final int creditScoreWidgetViewPointsChange = R.styleable.CreditScoreWidgetView_pointsChange;
  public static final int creditScoreWidgetViewProgressColor = R.styleable.CreditScoreWidgetView_progressColor;
  public static final int creditScoreWidgetViewScoreColor = R.styleable.CreditScoreWidgetView_scoreColor;
}
