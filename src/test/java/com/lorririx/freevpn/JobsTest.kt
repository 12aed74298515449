/*
 * Runs each user job end to end under Robolectric, one test per job. Each test starts with
 * Host.launch(), which hands back the MainActivity reached through the splash. It then acts
 * through views, the back dispatcher and Host's helpers such as tapRow, connect, tapConnect and
 * serve. Finally it checks the shown fragment, view texts, the shadowed tunnel and VPN builder,
 * and what Host.server received. Results that arrive later, such as network replies, dialogs and
 * pings, are awaited with waitFor. Rules that depend on elapsed time pass a millisecond count to
 * idle. Host.end() runs after every test.
 */
package com.lorririx.freevpn

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lorririx.freevpn.Host.idle
import com.lorririx.freevpn.Host.launch
import com.lorririx.freevpn.Host.start
import com.lorririx.freevpn.Host.startedForResult
import com.lorririx.freevpn.Host.server
import com.lorririx.freevpn.Host.serve
import com.lorririx.freevpn.Host.shown
import com.lorririx.freevpn.Host.texts
import com.lorririx.freevpn.Host.waitFor
import com.lorririx.freevpn.Host.click
import com.lorririx.freevpn.Host.connect
import com.lorririx.freevpn.Host.mainView
import com.lorririx.freevpn.Host.openLines
import com.lorririx.freevpn.Host.tapConnect
import com.lorririx.freevpn.Host.tapRow
import com.lorririx.freevpn.Host.text
import com.lorririx.freevpn.app.util.SpUtils
import com.lorririx.freevpn.app.weight.UpdateDialog
import com.lorririx.freevpn.shadows.ShadowInter
import com.lorririx.freevpn.shadows.ShadowVpnServiceBuilder
import com.lorririx.freevpn.ui.activity.MainActivity
import com.lorririx.freevpn.ui.fragment.AboutFragment
import com.lorririx.freevpn.ui.fragment.ContactFragment
import com.lorririx.freevpn.ui.fragment.LanguageFragment
import com.lorririx.freevpn.ui.fragment.LineFragment
import com.lorririx.freevpn.ui.fragment.MainFragment
import com.lorririx.freevpn.ui.fragment.ProfileFragment
import com.lorririx.freevpn.ui.fragment.ScoreFragment
import com.lorririx.freevpn.ui.fragment.WebViewFragment
import com.donkingliang.labels.LabelsView
import com.willy.ratingbar.BaseRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * One test a job, each through the app as it joins itself.
 */
@RunWith(RobolectricTestRunner::class)
class JobsTest {

    @After
    fun end() = Host.end()

    /** What the in-app review API logs when asked; it fails then, as the device has no store app. */
    private fun reviewRequests() = ShadowLog.getLogs().count { "requestInAppReview" in it.msg }

    /**
     * The update dialog appears because the server's version ("1.0.1", which RulesTest restores in
     * its finally block) is newer than the app's "1.0.0". It shows up after the main screen, so it
     * is awaited rather than checked at once.
     */
    @Test
    fun startOpensMainScreenThroughSplash() {
        val main = launch()
        assertTrue(shown<MainFragment>(main) is MainFragment)
        waitFor("the update dialog") { ShadowDialog.getLatestDialog() is UpdateDialog }
    }

    @Test
    fun mainScreenShowsLineStateAndOpensProfile() {
        val main = launch()
        val view = mainView(main)
        // With no line chosen, the main screen shows the placeholder name and Disconnected. The
        // notice text tx_pmd stays invisible until a connect brings the config in (see
        // noticeFromTheConfigOpensItsPage).
        assertEquals("Select location", text(view, R.id.home_text_line_name))
        assertEquals("Disconnected", text(view, R.id.home_vpn_connect_text))
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.tx_pmd).visibility)
        // The toolbar image on the main screen is the entry to the profile page.
        view.findViewById<Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.toolbar_image).performClick()
        assertTrue(shown<ProfileFragment>(main) is ProfileFragment)
    }

    @Test
    fun choosingALineShowsItOnMainAndInHistory() {
        val main = launch()
        val line = openLines(main)
        val list = line.requireView().findViewById<RecyclerView>(R.id.line_recycler)
        // Tapping row 0 expands it to 4 rows, and tapping it again folds the list back to 2, so a
        // plain row tap toggles.
        tapRow(list, 0)
        assertEquals(4, list.adapter!!.itemCount)
        tapRow(list, 0)
        assertEquals(2, list.adapter!!.itemCount)
        tapRow(list, 0)
        // With row 0 open, row 1 is one of its children, and expanding it puts a server at row 2.
        // This is the same three-level path that chooseInEurope in RulesTest follows.
        tapRow(list, 1)
        // A ping of 1000 or more shows as "--ms" (see RulesTest's ping test), so the wait ends
        // once every row has a measured ping.
        waitFor("the pings") { line.dataSource.all { it.pingValue!! < 1000 } }
        // The tap goes on cl_content rather than the row itself: that part of the row selects the
        // server and returns to the main screen.
        tapRow(list, 2, R.id.cl_content)
        assertEquals("US New York", text(mainView(main), R.id.home_text_line_name))
        val again = openLines(main)
        // After reopening, the list's first item has id 1, and the history holds exactly the one
        // line chosen above.
        assertEquals(listOf(1), again.dataSource.take(1).map { it.id })
        val history = again.requireView().findViewById<RecyclerView>(R.id.history_recycler)
        assertEquals(1, history.adapter!!.itemCount)
    }

    @Test
    fun connectBringsTheTunnelUpAndReportsSuccess() {
        val main = launch()
        // The first tap starts the system VPN consent screen for a result. Answering it with
        // RESULT_CANCELED must leave the app disconnected with no tunnel.
        tapConnect(main)
        waitFor("the consent screen") { startedForResult(main) != null }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // serve is called after the cancelled result before the state is checked.
        serve(main)
        assertEquals("Disconnected", text(mainView(main), R.id.home_vpn_connect_text))
        assertFalse(ShadowInter.tunRunning)
        // Host.connect runs the full connect path. After it, the state text, the visible session
        // timer, the running tunnel, the builder's first address and the jump data stored for the
        // tunnel are all checked.
        connect(main)
        val view = mainView(main)
        assertEquals("VPN is on", text(view, R.id.vpn_connect_state_text))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.home_voice_time).visibility)
        assertTrue(ShadowInter.tunRunning)
        assertEquals("10.8.0.2/24", ShadowVpnServiceBuilder.last.addresses[0])
        assertEquals("{\"server_addr\":\"127.0.0.1\"}", ShadowInter.jumpData)
        // The success report is posted after the tunnel is up, so it is awaited on the server's
        // record of /client_v1/connect/success.
        waitFor("the success report") { server.received("/client_v1/connect/success").isNotEmpty() }
    }

    @Test
    fun disconnectStopsTheTunnel() {
        val main = launch()
        connect(main)
        // This leaves the main screen for the profile and comes back while connected. Afterwards
        // exactly one service connection is still bound.
        click(mainView(main), R.id.toolbar_image)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).boundServiceConnections.size)
        tapConnect(main)
        serve(main)
        assertEquals("Disconnected", text(mainView(main), R.id.home_vpn_connect_text))
        assertFalse(ShadowInter.tunRunning)
        // A session this short stays on MainFragment after disconnecting, whereas the 61-second
        // session in the next test lands on ScoreFragment.
        assertTrue(shown<MainFragment>(main) is MainFragment)
    }

    @Test
    fun feedbackAfterALongSessionIsSubmitted() {
        val main = launch()
        connect(main)
        // A session of 61 seconds shows as "2 minutes", because minutes are rounded up (RulesTest:
        // 3725 s gives "1 hour 3 minutes").
        idle(61_000)
        tapConnect(main)
        serve(main)
        val score = shown<ScoreFragment>(main)
        val view = score.requireView()
        assertEquals("2 minutes", text(view, R.id.score_time_long))
        waitFor("the tags") { view.findViewById<LabelsView>(R.id.ping_label_list).childCount > 0 }
        // Child 2 is the third star: the label becomes "Bad" and the submitted score is "3".
        view.findViewById<BaseRatingBar>(R.id.simple_rating_bar).getChildAt(2).performClick()
        assertEquals("Bad", text(view, R.id.score_bad))
        // Tag child 1 is sent as "|2": each chosen tag is its 1-based position after a "|".
        view.findViewById<LabelsView>(R.id.ping_label_list).getChildAt(1).performClick()
        view.findViewById<TextView>(R.id.descriptionedittext).text = "slow"
        click(view, R.id.score_submit)
        waitFor("the submission") { shown<MainFragment>(main) is MainFragment }
        // Only score, tags and comment are compared, because the submission also carries other
        // fields.
        assertEquals(mapOf("score" to "3", "tags" to "|2", "comment" to "slow"),
            server.submissions().last().filterKeys { it in setOf("score", "tags", "comment") })
    }

    @Test
    fun updateDialogOpensTheStorePage() {
        launch()
        waitFor("the update dialog") { ShadowDialog.getLatestDialog() is UpdateDialog }
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        // The intent is read from the application's shadow, so the view intent is one started on
        // the application.
        dialog.findViewById<View>(R.id.update_text).performClick()
        val app = RuntimeEnvironment.getApplication()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.endsWith("id=com.lorririx.freevpn"))
    }

    @Test
    fun noticeFromTheConfigOpensItsPage() {
        val main = launch()
        connect(main)
        val view = mainView(main)
        assertTrue(text(view, R.id.tx_pmd).startsWith("Welcome!"))
        // The stored notice URL is saved here and put back at 185, so the same click can be tried
        // with both kinds of link.
        val notice = SpUtils.getString("HOME_NOTICE_URL")
        SpUtils.put("HOME_NOTICE_URL", "market://details?id=com.lorririx.freevpn")
        // Earlier started activities are cleared so that nextStartedActivity returns the one from
        // this click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        click(view, R.id.tx_pmd)
        assertTrue(shown<MainFragment>(main) is MainFragment)
        assertEquals("https://play.google.com/store/apps/details?id=com.lorririx.freevpn",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        SpUtils.put("HOME_NOTICE_URL", notice)
        click(view, R.id.tx_pmd)
        // The stored web link instead opens in the app's WebViewFragment.
        val web = shown<WebViewFragment>(main)
        // idle(400) runs before the WebView is read, and the WebView is found as the first child
        // of webcontent.
        idle(400)
        assertEquals("http://127.0.0.1:9/notice", shadowOf(web.requireView().findViewById<android.view.ViewGroup>(R.id.webcontent).getChildAt(0) as android.webkit.WebView).lastLoadedUrl)
    }

    @Test
    fun profileOpensItsPagesAndHidesRatingAtFirst() {
        val main = launch()
        click(mainView(main), R.id.toolbar_image)
        val profile = shown<ProfileFragment>(main).requireView()
        // The Play rating row starts invisible; RulesTest shows it appears two days after the
        // stored time.
        assertEquals(View.INVISIBLE, profile.findViewById<View>(R.id.profile_google_play).visibility)
        click(profile, R.id.profile_terms)
        assertTrue(shown<WebViewFragment>(main) is WebViewFragment)
        // Back from the terms page returns to the profile, which is fetched anew before the next
        // click.
        main.onBackPressedDispatcher.onBackPressed()
        click(shown<ProfileFragment>(main).requireView(), R.id.profile_about)
        assertTrue(shown<AboutFragment>(main) is AboutFragment)
    }

    @Test
    fun contactListsTheFaqAndOpensAnEntry() {
        val main = launch()
        click(mainView(main), R.id.toolbar_image)
        click(shown<ProfileFragment>(main).requireView(), R.id.profile_contact)
        val contact = shown<ContactFragment>(main)
        val list = contact.requireView().findViewById<RecyclerView>(R.id.contact_recycler)
        // The FAQ rows arrive from the server, so the test waits for all 3 before tapping.
        waitFor("the FAQ") { list.adapter!!.itemCount == 3 }
        tapRow(list, 0)
        assertTrue(shown<WebViewFragment>(main) is WebViewFragment)
    }

    @Test
    fun aboutShowsVersionAndHiddenLayoutAfterSevenTaps() {
        val main = launch()
        click(mainView(main), R.id.toolbar_image)
        click(shown<ProfileFragment>(main).requireView(), R.id.profile_about)
        val about = shown<AboutFragment>(main).requireView()
        assertEquals("1.0.0", text(about, R.id.about_version))
        // Six taps on the logo leave the hidden layout GONE, and the seventh shows it.
        repeat(6) { click(about, R.id.about_logo) }
        assertEquals(View.GONE, about.findViewById<View>(R.id.rl).visibility)
        click(about, R.id.about_logo)
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.rl).visibility)
        click(about, R.id.about_rate)
        // The review request only shows up in the log (see reviewRequests), so the test waits for
        // exactly one entry.
        waitFor("the review request") { reviewRequests() == 1 }
    }

    @Test
    fun languageChoiceRestartsInThatLanguage() {
        val main = launch()
        click(mainView(main), R.id.toolbar_image)
        click(shown<ProfileFragment>(main).requireView(), R.id.profile_language)
        val list = shown<LanguageFragment>(main).requireView().findViewById<RecyclerView>(R.id.language_recycler)
        // Row 1 is the language whose main screen reads "Disconnesso". Choosing it starts
        // MainActivity again through the application rather than changing the screen in place.
        tapRow(list, 1)
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The restart intent is started by hand, because no activity is launched from it
        // otherwise.
        val again = start(MainActivity::class.java, restart)
        assertEquals("Disconnesso", text(mainView(again), R.id.home_vpn_connect_text))
    }

    @Test
    fun webPageShowsItsTitleAndBackLeavesIt() {
        val main = launch()
        click(mainView(main), R.id.toolbar_image)
        click(shown<ProfileFragment>(main).requireView(), R.id.profile_privacy)
        val web = shown<WebViewFragment>(main).requireView()
        // The page title comes from the profile entry that opened it, here "Privacy policy".
        assertEquals("Privacy policy", text(web, R.id.toolbar_title))
        idle(400)
        click(web, R.id.toolbar_image)
        assertTrue(shown<ProfileFragment>(main) is ProfileFragment)
    }

    @Test
    fun storeReviewIsAskedForOnceTheConfiguredMinutesHavePassed() {
        val main = launch()
        connect(main)
        // The first connect asks for no review. The request only comes on a connect made after 10
        // minutes of idle time following the disconnect.
        assertEquals(0, reviewRequests())
        tapConnect(main)
        serve(main)
        idle(10 * 60_000L)
        connect(main)
        waitFor("the review request") { reviewRequests() == 1 }
    }

    @Test
    fun backLeavesPagesThenExitsOnTheSecondPress() {
        val main = launch()
        openLines(main)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(shown<MainFragment>(main) is MainFragment)
        // On the main screen the first back press only arms the exit. A second press finishes the
        // activity (within two seconds, per RulesTest).
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun lineListShowsTheLoadingDialogWhileItLoads() {
        val main = launch()
        val line = openLines(main)
        // The loading dialog is the last shown dialog that has a loading_tips view. By now the
        // lines have loaded, so it has been dismissed and the adapter has rows.
        val loading = ShadowDialog.getShownDialogs().last { it.findViewById<TextView>(R.id.loading_tips) != null }
        assertEquals("In request...", loading.findViewById<TextView>(R.id.loading_tips).text.toString())
        assertFalse(loading.isShowing)
        assertTrue(line.lineAdapter!!.itemCount > 0)
    }
}
