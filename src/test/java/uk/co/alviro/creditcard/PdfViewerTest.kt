package uk.co.alviro.creditcard

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.newday.pulse.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.server.BankServer
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfActivity
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfViewModel

/**
 * Test host stand-in for the platform's native PDF engine (pdfium, behind PdfRenderer), which Robolectric's runtime
 * lacks: pages are counted and sized from the file's page objects and drawn blank.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
class PdfEngineStandIn {
    private var pages: List<IntArray> = emptyList()

    @Implementation fun __constructor__() {}

    @Implementation fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        val box = Regex("""/MediaBox\s*\[\s*([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)""")
        pages = Regex("""/Type\s*/Page(?!s)""").findAll(text).map { page ->
            val (x0, y0, x1, y1) = box.find(text, page.range.last)!!.groupValues.drop(1).map { it.toDouble() }
            intArrayOf((x1 - x0).toInt(), (y1 - y0).toInt())
        }.toList()
        if (!text.startsWith("%PDF") || pages.isEmpty()) throw IOException("not a PDF document")
    }

    @Implementation fun getNumPages() = pages.size
    @Implementation fun getPageWidth(index: Int) = pages[index][0]
    @Implementation fun getPageHeight(index: Int) = pages[index][1]
    @Implementation fun retainPage(index: Int) {}
    @Implementation fun releasePage(index: Int) {}
    @Implementation fun renderPage(index: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderFormFields: Boolean) {}
    @Implementation fun ensurePdfDestroyed() {}
}

/** Job 33: a statement's PDF opens from the statement list (and from its archive) and is saved (and shared) from the viewer's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfEngineStandIn::class])
class PdfViewerTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() {
            server = AppRun.startServer()
            AppRun.straightHome(server)
        }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule(order = -2) val drained = AppRun.drainMainLooper

    @After
    fun archiveOff() { archive.forEach { server.state.features.remove(it) } }

    private val archive = listOf("prod_graphql", "prod_statements_archive")

    /** Signs in and opens the transactions tab's Statements page. */
    private fun openStatements() = AppRun.openTab(compose, R.id.tab_transactions, R.string.tab_statements)

    /** The PDF viewer that the statements opened, once a page of the server's PDF shows. */
    private fun openedPdf(): PdfActivity {
        val pdf = AppRun.launch(PdfActivity::class.java, AppRun.nextStarted())
        AppRun.await(what = "the first page") { pdf.menu().findItem(R.id.action_save_pdf)?.takeIf { it.isVisible } }
        return pdf
    }

    /** Signs in, opens the latest statement from the statement list and its PDF; returns the viewer once a page shows. */
    private fun openLatestStatementPdf(): PdfActivity {
        openStatements()
        val december = "%tB".format(java.util.Locale.UK, server.state.seedDay("2026-12-05"))
        AppRun.await(what = "the statement months") { compose.onAllNodesWithTag(december, useUnmergedTree = true).fetchSemanticsNodes().firstOrNull() }
        compose.onAllNodesWithTag(december, useUnmergedTree = true)[0].performClick()
        AppRun.await(what = "the view button") {
            compose.onAllNodesWithText("view", substring = true, ignoreCase = true, useUnmergedTree = true).fetchSemanticsNodes().firstOrNull()
        }
        compose.onNodeWithText("view", substring = true, ignoreCase = true, useUnmergedTree = true).performClick()
        return openedPdf()
    }

    private fun PdfActivity.menu() = findViewById<Toolbar>(R.id.view_pdf_toolbar)!!.menu

    private fun pdfText(bytes: ByteArray) = String(bytes, Charsets.ISO_8859_1)

    private val statementBalance get() = "Statement balance: %.2f".format(server.state.customer("ada.testwood").account["lastStatementBalance"])

    /** The viewer's views lie apart; save asks for the storage permission; once granted, the server's PDF is written to Downloads. */
    @Test
    fun savedStatementPdfHoldsServerPdf() {
        val pdf = openLatestStatementPdf()
        AppRun.assertApart(pdf.findViewById<View>(R.id.view_pdf_toolbar).parent as View, R.id.animation_view)
        save(pdf)
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val saved = AppRun.await(what = "the saved file") { downloads.listFiles { f: File -> f.name.endsWith("_statement.pdf") }?.singleOrNull() }
        val text = pdfText(saved.readBytes())
        assertTrue(text.startsWith("%PDF") && statementBalance in text)
    }

    /** Taps save in the viewer's menu; it asks for the storage permission, which is granted. */
    private fun save(pdf: PdfActivity) {
        assertTrue(pdf.menu().performIdentifierAction(R.id.action_save_pdf, 0))
        val asked = shadowOf(pdf).lastRequestedPermission
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in asked.requestedPermissions)
        shadowOf(AppRun.app).grantPermissions(*asked.requestedPermissions)
        pdf.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
    }

    /** When nothing can be written to Downloads (a file stands where the folder should be), the save is not reported as done. */
    @Test
    fun failedSaveIsNotReportedAsSaved() {
        val pdf = openLatestStatementPdf()
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        downloads.deleteRecursively()
        downloads.writeText("")
        try {
            save(pdf)
            val saved = ViewModelProvider(pdf)[PdfViewModel::class.java].saveSuccess
            assertEquals(false, AppRun.await(what = "the save's outcome") { saved.value })
        } finally {
            downloads.delete()
        }
    }

    /** With the archive on, "load older statements" lists the server's archived statement; its PDF opens from its row. */
    @Test
    fun archivedStatementPdfOpensFromTheArchive() {
        archive.forEach { server.state.features[it] = true }
        openStatements()
        val archived = (server.state.customer("ada.testwood").json["archivedStatements"] as List<*>)[0] as Map<*, *>
        val start = java.time.LocalDate.parse(archived["startDate"] as String)
        val link = AppRun.app.getString(R.string.load_older_statements)
        AppRun.await(what = "the archive link") { compose.onAllNodesWithText(link, useUnmergedTree = true).fetchSemanticsNodes().firstOrNull() }
        compose.onNodeWithText(link, useUnmergedTree = true).performClick()
        val row = "%tB %<tY".format(java.util.Locale.UK, start)
        AppRun.await(what = "the archived statement") { compose.onAllNodesWithContentDescription(row, useUnmergedTree = true).fetchSemanticsNodes().firstOrNull() }
        compose.onNodeWithContentDescription(row, useUnmergedTree = true).performClick()
        openedPdf()
    }

    /** Share writes the PDF to the app's files and offers it to other apps through the app's file provider. */
    @Test
    fun sharedStatementPdfIsOfferedThroughFileProvider() {
        val pdf = openLatestStatementPdf()
        assertTrue(pdf.menu().performIdentifierAction(R.id.action_share_pdf, 0))
        val chooser = AppRun.nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${AppRun.app.packageName}.provider", uri.authority)
        val name = AppRun.app.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst(); it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
        }
        val text = pdfText(File(AppRun.app.filesDir, name).readBytes())
        assertTrue(text.startsWith("%PDF") && statementBalance in text)
    }
}
