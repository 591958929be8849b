/*
 * Fetches a PDF as bytes through one of two use cases, writes them to a temp file in the given
 * cache directory and opens a PdfRenderer on it. It then publishes one page at a time through
 * LiveData, along with a page label and the previous and next flags. downloadInboxAttachment and
 * downloadStatement set a loading state, fetch in viewModelScope and hand the bytes to
 * openDocument. nextPage, previousPage and downloadPdf do nothing until that has succeeded. The
 * renderer, open page, cached bytes and temp file are shared state, released in onCleared.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.usecase2.FetchBytesUseCase
import app.usecase2.InboxAttachmentUseCase
import app.webview.WebViewEventListener
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import kotlinx.coroutines.launch
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.shared_usecases.SavePdfToFileUseCase

class PdfViewModel(
    private val savePdfUseCase: SavePdfToFileUseCase,
    private val downloadStatementUseCase: FetchBytesUseCase,
    private val getInboxAttachmentUseCase: InboxAttachmentUseCase,
    private val logger: WebViewEventListener,
    private val analytics: AnalyticsLogger,
) : BaseViewModel() {

    /**
     * PdfRenderer allows only one open page at a time, so currentPage is tracked and closed by
     * showPage before another page is opened.
     */
    private var renderer: PdfRenderer? = null
    private var currentPage: PdfRenderer.Page? = null
    /**
     * Raw bytes kept for downloadPdf and republishPdf; null until openDocument runs, so saving is
     * a no-op and republishing posts null before then.
     */
    private var cachedPdf: ByteArray? = null
    private var tempFile: File? = null
    var permissionRequested: Boolean = false
    var saveAllowed: Boolean = true

    var fileName: String = "attachment.pdf"

    private val _previousEnabled = MutableLiveData<Boolean>()
    val previousEnabled: LiveData<Boolean> = _previousEnabled

    private val _nextEnabled = MutableLiveData<Boolean>()
    val nextEnabled: LiveData<Boolean> = _nextEnabled

    private val _pageLabel = MutableLiveData<String>()
    val pageLabel: LiveData<String> = _pageLabel

    private val _pdfContent = MutableLiveData<ByteArray>()
    val pdfContent: LiveData<ByteArray> = _pdfContent

    private val _saveSuccess = MutableLiveData<Boolean>()
    val saveSuccess: LiveData<Boolean> = _saveSuccess

    private val _state = MutableLiveData<PdfRenderState>()
    val state: LiveData<PdfRenderState> = _state

    private fun openDocument(bs: ByteArray, cacheDir: File) {
        try {
            // Cached before the temp file is written, so the bytes can still be saved even when
            // rendering fails.
            cachedPdf = bs
            writeToTempFile(bs, cacheDir)?.let {
                try {
                    renderer = PdfRenderer(it)
                    showPage(0)
                } catch (e: Exception) {
                    logger.onThrowableLogged(e)
                    // A renderer or page failure is reported as an Error state rather than thrown,
                    // so the caller's catch never sees it.
                    _state.value = PdfRenderState.Error(Unknown(null))
                }
            }
        } catch (e: Exception) {
            // Reached only when writing or opening the temp file fails; callers catch Unknown by
            // enabling back navigation instead of publishing an Error state.
            throw Unknown("PDF renderer error", 999)
        }
    }

    private fun showPage(index: Int) {
        closePage()
        renderer?.apply {
            openPage(index).also {
                currentPage = it
                // For index 0 of a 5-page document the label is "1 / 5", previous is false and
                // next is true; for index 4 it is "5 / 5", with previous true and next false.
                _pageLabel.value = "${index + 1} / $pageCount"
                _previousEnabled.value = index > 0
                _nextEnabled.value = index < pageCount - 1
                // Success carries the open page itself, so observers must draw it before the next
                // showPage call closes it.
                _state.value = PdfRenderState.Success(it)
            }
        }
    }

    private fun closePage() {
        currentPage?.run {
            close()
            currentPage = null
        }
    }

    // PdfRenderer reads from a file descriptor, so the bytes are written to a temp file first
    private fun writeToTempFile(byteArray: ByteArray, cacheDir: File): ParcelFileDescriptor? {
        // tempFile holds the latest file so that onCleared can delete it.
        tempFile = Files.createTempFile(cacheDir.toPath(), "pdf", null).toFile()
        FileOutputStream(tempFile).use { it.write(byteArray) }
        return ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Saves only when the storage write permission is granted; every other entry in the map is
     * ignored.
     */
    fun onPermissionsResult(permissions: Map<String, Boolean>) = permissions.forEach {
        if (it.key == WRITE_EXTERNAL_STORAGE && it.value) {
            downloadPdf()
        }
    }

    /**
     * Null while no page is open, which makes nextPage and previousPage no-ops.
     */
    fun getCurrentPageIndex() = currentPage?.index
    fun republishPdf() {
        _pdfContent.postValue(cachedPdf)
    }

    fun nextPage() {
        // With 3 pages on index 2, 2 < 2 is false, so the last page stays shown.
        renderer?.pageCount?.let {
            getCurrentPageIndex()?.let { page ->
                if (page < it - 1) {
                    showPage(page + 1)
                }
            }
        }
    }

    fun previousPage() {
        getCurrentPageIndex()?.let { page ->
            if (page > 0) {
                showPage(page - 1)
            }
        }
    }

    fun downloadInboxAttachment(
        documentId: String,
        documentType: String,
        cacheDir: File,
        origin: String,
    ) {
        // Set synchronously so observers see loading before the coroutine starts fetching.
        _state.value = PdfRenderState.PdfLoadingState
        val inboxAttachmentRequest = InboxAttachmentRequest(documentId, documentType)
        viewModelScope.launch {
            try {
                val bytes = getInboxAttachmentUseCase.fetchAttachment(inboxAttachmentRequest)
                openDocument(bytes, cacheDir)
            } catch (error: Exception) {
                // The error code is the NewDayException code when there is one, otherwise
                // "unknown".
                analytics.logCustomEvent(
                    "loading_pdf_error",
                    bundleOf("error_origin" to origin,
                        "error_code" to (error.takeIf { it is NewDayException }?.let{(it as NewDayException).code} ?: "unknown") )
                )
                // Unknown only re-enables back navigation, other NewDayExceptions become an Error
                // state and anything else is just logged.
                if (error is Unknown) {
                    backEnabled.value = true
                } else if (error is NewDayException) {
                    _state.value = PdfRenderState.Error(error)
                } else {
                    logger.onThrowableLogged(error)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The page is closed before the renderer, because PdfRenderer cannot be closed while a
        // page is still open.
        closePage()
        renderer?.close()
        cachedPdf = null
        tempFile?.delete()
    }

    fun downloadPdf() {
        // The outcome is posted to saveSuccess as true or false; nothing is posted when no
        // document has been loaded.
        cachedPdf?.let { file ->
            viewModelScope.launch {
                try {
                    savePdfUseCase.savePdfToFile(Pair(fileName, file))
                    _saveSuccess.postValue(true)
                } catch (e: Exception) {
                    _saveSuccess.postValue(false)
                }
            }
        }
    }

    /**
     * Follows the same flow and error handling as downloadInboxAttachment, but fetches the bytes
     * by dateInfo.
     */
    fun downloadStatement(dateInfo: String, cacheDir: File, origin: String) {
        _state.value = PdfRenderState.PdfLoadingState
        viewModelScope.launch {
            try {
                val bytes = downloadStatementUseCase.fetchBytes(dateInfo)
                openDocument(bytes, cacheDir)
            } catch (error: Exception) {
                analytics.logCustomEvent(
                    "loading_pdf_error",
                    bundleOf("error_origin" to origin,
                        "error_code" to (error.takeIf { it is NewDayException }?.let{(it as NewDayException).code} ?: "unknown") )
                )
                if (error is Unknown) {
                    backEnabled.value = true
                } else if (error is NewDayException) {
                    _state.value = PdfRenderState.Error(error)
                } else {
                    logger.onThrowableLogged(error)
                }
            }
        }
    }

    /**
     * Loading covers the fetch, Success holds the currently open page and Error wraps a
     * NewDayException for display.
     */
    sealed class PdfRenderState {

        object PdfLoadingState : PdfRenderState()

        data class Success(val pdfPage: PdfRenderer.Page) : PdfRenderState()

        data class Error(val error: NewDayException) : PdfRenderState()
    }
}
