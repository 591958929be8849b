package uk.co.alviro.creditcard.feature_pdf_viewer

import analytics.trackEvent
import analytics.trackScreen
import android.Manifest
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import image.sizing.ImageScaler
import image.sizing.ScreenDimensions
import pdfviewer.binding.PdfViewerBinding
import app.permissions.AndroidPermissionsProvider
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.core.utils.SnackBarType
import uk.co.alviro.creditcard.core.utils.setVisibleOrGone
import uk.co.alviro.creditcard.core.utils.formatUpperDate
import uk.co.alviro.creditcard.core.utils.showSnackBar
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Displays individual page of a PDF file and allows user to navigate through pages.
 */
class PdfActivity : BaseViewModelActivity() {

    /**
     * Initialised in setupViewModel(); the permission callback and every click handler read it, so
     * none of them may run before onCreate has reached that step.
     */
    private lateinit var pdfViewModel: PdfViewModel

    /** Launcher for the storage permission request */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The launcher is registered while the activity is being constructed, before it
            // starts, as the result API requires; the grant result is handed to the view model.
            pdfViewModel.onPermissionsResult(it)
        }

    @Inject
    lateinit var androidPermissionsProvider: AndroidPermissionsProvider

    private var _binding: PdfViewerBinding? = null
    /**
     * This throws once onDestroy has cleared _binding, so no view callback may touch it after
     * that.
     */
    private val binding: PdfViewerBinding
        get() = _binding!!

    /**
     * Also used as the analytics screen name and the event category.
     */
    private val TAG = "ViewPdf"

    /**
     * Set the initial state of the PDF viewer.
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PdfViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model must exist before loadDocument() writes fileName and saveAllowed into it.
        // The click listeners only read it when tapped.
        setupClickListeners()
        setupActionBar()
        setupViewModel()
        loadDocument()
    }

    /**
     * Create the view for the toolbar
     * */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(FeatureRepository.attrSecond, menu)
        return true
    }

    /**
     * React to toolbar items being clicked
     * */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            (SingletonHolder.attrThird) -> {
                analytics.trackEvent(TAG, "Save")
                // permissionRequested only becomes true after a page has been drawn, so Save and
                // Share do nothing until then.
                if (pdfViewModel.permissionRequested) {
                    if (hasStoragePermission()) {
                        pdfViewModel.downloadPdf()
                    } else {
                        requestStoragePermissions()
                    }
                }
                true
            }
            (SingletonHolder.attrFourth) -> {
                analytics.trackEvent(TAG, "Share")
                if (pdfViewModel.permissionRequested) {
                    pdfViewModel.republishPdf()
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Setup the view model and add state observers to be told to
     * render the screen.
     * */
    private fun setupViewModel() {
        pdfViewModel = ViewModelProvider(this, viewModelFactory)[PdfViewModel::class.java].also {
            // Observers are tied to this activity's lifecycle, so states are only rendered while
            // it is started.
            it.state.observe(this) { renderState ->
                when (renderState) {
                    is PdfViewModel.PdfRenderState.PdfLoadingState -> playLoadingAnimation()
                    is PdfViewModel.PdfRenderState.Error -> showPdfLoadError()
                    is PdfViewModel.PdfRenderState.Success -> renderPage(renderState.pdfPage)
                }
            }

            it.saveSuccess.observe(this) { didSave ->
                if (didSave) {
                    val message =
                        if (pdfViewModel.saveAllowed)
                            PdfViewerStrings.statementSaved
                        else
                            PdfViewerStrings.attachmentSaved
                    binding.viewPdfToolbar.showSnackBar(
                        SnackBarType.INFO,
                        getString(message)
                    )
                }
            }

            // Every emission writes the file again and opens a new chooser.
            it.pdfContent.observe(this) { bs ->
                sharePdf(bs)
            }

            it.previousEnabled.observe(this) {
                binding.secondaryButton.isEnabled = it
            }

            it.nextEnabled.observe(this) {
                binding.primaryButton.isEnabled = it
            }

            it.pageLabel.observe(this) {
                binding.textViewPdfPageIndicator.text = it
            }
        }
    }

    /**
     * Check if we have permission to write the PDF document
     * */
    private fun hasStoragePermission() =
        androidPermissionsProvider.hasPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    /**
     * Ask the operating system to let us write PDF documents
     * */
    private fun requestStoragePermissions() {
        androidPermissionsProvider.requestPermissions(
            permissionLauncher,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        )
    }

    /**
     * Apply the closing transition when showing an attachment
     * */
    override fun finish() {
        super.finish()
        // Called after super.finish() so that the transition applies to this exit. Only
        // attachments get it, matching the opening transition set in loadDocument().
        if (!pdfViewModel.saveAllowed) {
            overridePendingTransition(
                PdfViewerAttrs.attrFirst,
                PdfViewerAttrs.attrFourth
            )
        }
    }

    /**
     * Release reference to views and delete the shared file
     * */
    override fun onDestroy() {
        // The binding is dropped before the shared copy is deleted. The file is kept until now,
        // not removed after sharing, because the chooser's target reads it later through the
        // content URI.
        _binding = null
        File(filesDir, pdfViewModel.fileName).delete()
        super.onDestroy()
    }

    /**
     * Share the downloaded PDF after fetching and saving it to a file
     * */
    private fun sharePdf(bs: ByteArray) {
        val filePath = pdfViewModel.fileName
        val file = File(filesDir, filePath)
        // This overwrites any earlier copy with the same name in filesDir.
        file.writeBytes(bs)
        val share = Intent(Intent.ACTION_SEND)
        // The authority must match the FileProvider declared in the manifest, and filesDir must be
        // one of its exposed paths, or this call throws.
        val contentUri: Uri = FileProvider.getUriForFile(
            this,
            "$packageName.provider", file
        )
        share.type = "application/pdf"
        share.putExtra(Intent.EXTRA_STREAM, contentUri)

        startActivity(
            Intent.createChooser(
                share,
                getString(
                    if (pdfViewModel.saveAllowed)
                        PdfViewerStrings.shareStatement
                    else
                        PdfViewerStrings.shareAttachment
                )
            )
        )
    }

    /**
     * Render a page of the downloaded PDF, scaled for device screen size
     * */
    private fun renderPage(page: PdfRenderer.Page) {
        val dimensions = ScreenDimensions(this)

        // Scale PDF image to fit the device screen
        val scaled = ImageScaler(
            page.width,
            page.height
        ).calculate(dimensions.widthPixels, dimensions.heightPixels)

        // ARGB_8888 uses 4 bytes per pixel. For example, a scaled size of 1080 × 1500 needs
        // 6,480,000 bytes.
        val bitmap = Bitmap.createBitmap(
            scaled.widthPixels,
            scaled.heightPixels,
            Bitmap.Config.ARGB_8888
        )
        if (bitmap != null) {
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // Passing true takes the finishing branch, which hides the view when its animation
            // ends. Passing false hides it at once.
            setLoadingVisible(true)
            binding.textViewPdfPageIndicator.setVisibleOrGone(true)
            // This marks that a page is on screen. invalidateOptionsMenu() then re-runs
            // onPrepareOptionsMenu so the Save and Share items appear.
            pdfViewModel.permissionRequested = true
            binding.imageView.setImageBitmap(bitmap)
            invalidateOptionsMenu()
        } else {
            showPdfLoadError()
        }
    }

    /**
     * Stop the loading animation and show an error dialog that closes the screen
     * */
    private fun showPdfLoadError() {
        setLoadingVisible(false)
        showAlertDialog(
            PdfViewerStrings.errorTitle,
            PdfViewerStrings.errorMessage,
            PdfViewerStrings.errorButton,
            posButton = {
                finish()
            }
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Play the closing part of the Lottie animation and hide it when done,
     * or stop and hide it straight away
     * */
    private fun setLoadingVisible(isVisible: Boolean) {
        val animationView = binding.animationView
        if (isVisible) {
            animationView.setMinAndMaxFrame(
                160,
                180
            )
            animationView.setRepeatCount(0)
            animationView.playAnimation()
            animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    animationView.removeAnimatorListener(this)
                    animationView.setVisibleOrGone(false)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        } else {
            animationView.cancelAnimation()
            animationView.setVisibleOrGone(false)
        }
    }

    /**
     * Show and start the Lottie wait animation
     * */
    private fun playLoadingAnimation() {
        val animationView = binding.animationView
        animationView.setVisibleOrGone(true)
        animationView.playAnimation()
        animationView.addAnimatorUpdateListener {
            if (animationView.frame == 20) {
                animationView.setMinAndMaxFrame(
                    21,
                    55
                )
            }
        }
        animationView.resumeAnimation()
    }

    /**
     * Setup actions for the previous and next buttons
     * */
    private fun setupClickListeners() = with(binding) {
        secondaryButton.setOnClickListener {
            pdfViewModel.previousPage()
        }

        primaryButton.setOnClickListener {
            pdfViewModel.nextPage()
        }
    }

    /**
     * Setup the toolbar for the view
     * */
    private fun setupActionBar() = with(binding) {
        setSupportActionBar(viewPdfToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(PdfViewerIds.resourceId)
        supportActionBar?.title = ""
    }

    /**
     * Only show the save and share items once a page has been rendered
     * */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // menu may be null, so both lookups and updates are null-safe.
        val saveItem = menu?.findItem(SingletonHolder.attrThird)
        val shareItem = menu?.findItem(SingletonHolder.attrFourth)
        saveItem?.setVisible(
            pdfViewModel.permissionRequested
        )
        shareItem?.setVisible(
            pdfViewModel.permissionRequested
        )
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     *  If a [StatementDateInfo] object was passed to this activity, the file is named from its
     *  formatted [StatementDateInfo.startDate] and the statement is downloaded by its
     *  [StatementDateInfo.statementId].
     *
     *  If a statement id string was passed instead, it names the file and is used to download
     *  the statement.
     *
     *  When the document is not a transaction statement, an attachment is downloaded by its
     *  document id and type, and the file is named from the attachment date or the current date.
     */
    private fun loadDocument() {
        val origin = intent.getStringExtra("origin").orEmpty()
        pdfViewModel.saveAllowed =
            intent.getBooleanExtra("EXTRA_IS_TRANSACTION_STATEMENT", true)
        if (pdfViewModel.saveAllowed) {
            // Accepts either a StatementDateInfo or a plain id string. Any other value, including
            // a missing extra, shows the error dialog and reports it.
            when (val statementIdObj = intent.getSerializableExtra("ARG_STATEMENT_DATES")) {
                is StatementDateInfo -> {
                    pdfViewModel.fileName =
                        statementIdObj.startDate.formatUpperDate(dateFormat) + "_statement.pdf"
                    pdfViewModel.downloadStatement(
                        statementIdObj.statementId,
                        this@PdfActivity.cacheDir,
                        origin
                    )
                }
                is String -> {
                    // For example, id "abc" gives "abc_statement.pdf".
                    pdfViewModel.fileName =
                        statementIdObj + "_statement.pdf"
                    pdfViewModel.downloadStatement(
                        statementIdObj,
                        this@PdfActivity.cacheDir,
                        origin
                    )
                }
                else -> showMissingDatesError()
            }
        } else {
            // The opening transition for attachments. finish() applies the matching exit
            // transition.
            overridePendingTransition(
                PdfViewerAttrs.attrSecond,
                PdfViewerAttrs.attrThird
            )
            // Without a supplied date, today's date is used, formatted as yyyy_MM_dd in the
            // default locale.
            val dateText =
                intent.getStringExtra("EXTRA_ATTACHMENT_DATE")
                    ?: SimpleDateFormat(
                        dateFormat,
                        Locale.getDefault()
                    ).format(
                        Date()
                    )
            // A missing id or type throws here, during onCreate.
            val id =
                intent.getStringExtra("EXTRA_DOCUMENT_ID")
                    ?: throw RuntimeException("Must provide attachment id")
            val type =
                intent.getStringExtra("EXTRA_DOCUMENT_TYPE")
                    ?: throw RuntimeException("Must provide attachment id")
            pdfViewModel.fileName =
                "${dateText}_attachment.pdf"
            pdfViewModel.downloadInboxAttachment(id, type, this@PdfActivity.cacheDir, origin)
        }
    }

    private fun showMissingDatesError() {
        showPdfLoadError()
        logger.onThrowableLogged(
            Exception("PDF Activity: Must provide statement dates")
        )
    }

    /**
     * Declared below its use but initialised at construction, so it is already set by the time
     * onCreate calls loadDocument().
     */
    private val dateFormat = "yyyy_MM_dd"

    /**
     * Report that the activity has resumed to the analytics service
     * */
    override fun onResume() {
        // Tracked on every resume, including a return from the share chooser or the permission
        // dialog.
        analytics.trackScreen(TAG)
        super.onResume()
    }

    companion object {

        /**
         * Start this activity with required parameters
         * */
        fun start(context: Context, statementDateInfo: StatementDateInfo) {
            // Always opens the statement path, with origin "TransactionsDetails".
            val statementIntent =
                Intent(context, PdfActivity::class.java).putExtra(
                    "ARG_STATEMENT_DATES",
                    statementDateInfo
                )
                    .putExtra("EXTRA_IS_TRANSACTION_STATEMENT", true)
                    .putExtra(
                        "origin",
                        "TransactionsDetails"
                    )
            context.startActivity(statementIntent)
        }
    }
}
