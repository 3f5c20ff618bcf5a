/*
 * Robolectric tests for the LAN console MqttActivity against an embedded Moquette broker on a free
 * loopback port. Before each console is built, the garlario.udp.address and garlario.mqtt.host
 * properties are set; they are cleared again afterwards. Each test sends a discovery answer with
 * act 2 and the broker's host and port to UDP port 9451. It then waits for the private isconnect
 * flag or the broker's client count, and works the scene, screen or music panes. onPage binds its
 * own socket on 9451 to catch the act 100 commands the panes send. waitFor idles the main looper
 * between checks, up to 15 s.
 */
package com.garlario.tools.activity.sample

import android.os.Looper
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.garlario.tools.R
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The LAN console: a device on loopback answers the UDP discovery with the broker's address, the console
 * connects to that broker (an embedded one on loopback) and a scene tile publishes its command.
 */
@RunWith(RobolectricTestRunner::class)
class MqttConsoleTest {
    /**
     * A new broker comes with each test instance; it is started in startBroker and stopped in
     * stopBroker.
     */
    private val broker = Server()
    private var port = 0

    @Before
    fun startBroker() {
        System.setProperty("garlario.udp.address", "127.0.0.1")
        System.setProperty("garlario.mqtt.host", "tcp://127.0.0.1:1")
        // Binding port 0 gets a free port from the OS; the socket is closed at once so the broker
        // can take it.
        port = ServerSocket(0).use { it.localPort }
        val props = Properties()
        props.setProperty("host", "127.0.0.1")
        props.setProperty("port", port.toString())
        props.setProperty("allow_anonymous", "true")
        // Persistence is off and data_path is a fresh temp directory, so no state carries over
        // between tests.
        props.setProperty("persistence_enabled", "false")
        props.setProperty("data_path", Files.createTempDirectory("mqtt").toString())
        broker.startServer(MemoryConfig(props))
    }

    @After
    fun stopBroker() {
        broker.stopServer()
        // Cleared so the addresses do not leak into later tests that build consoles.
        System.clearProperty("garlario.udp.address")
        System.clearProperty("garlario.mqtt.host")
    }

    /**
     * Idles the main looper before each check so posted work runs, then sleeps 20 ms. After 15 s
     * it fails, naming what it waited for.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    @Test
    fun sceneTilePublishesItsCommandToTheDiscoveredBrokerAndBackCloses() {
        // Paho calls the subscriber on its own thread, so the list must be safe to add to while
        // the test reads it.
        val received = CopyOnWriteArrayList<String>()
        val listener = MqttClient("tcp://127.0.0.1:$port", "test-listener", MemoryPersistence())
        listener.connect(MqttConnectOptions())
        // The topic carries place 4209, the same place the discovery answer gives the console.
        listener.subscribe("P/4209/center/q30") { _, message -> received.add(String(message.payload)) }

        val screen = Robolectric.buildActivity(MqttActivity::class.java).setup().get()
        // isconnect is private, so it is read by reflection once made accessible.
        val connected = MqttActivity::class.java.getDeclaredField("isconnect").apply { isAccessible = true }
        // The device's answer to the discovery broadcast names the broker.
        DatagramSocket().use {
            // act 2 answers discovery; the port travels as a string.
            val reply = "{\"act\":2,\"host\":\"127.0.0.1\",\"port\":\"$port\",\"place\":\"4209\",\"username\":\"demo\"}".toByteArray()
            it.send(DatagramPacket(reply, reply.size, InetAddress.getByName("127.0.0.1"), 9451))
        }
        waitFor("the console to connect") { connected.getBoolean(screen) }

        val decor = screen.window.decorView
        // Laying out the decor view lets the pager create its page fragments and their views.
        decor.measure(0, 0)
        decor.layout(0, 0, 1280, 800)
        waitFor("the scene page") { screen.supportFragmentManager.fragments.any { it is ConcrolMQttFragment && it.view != null } }
        val scenes = screen.supportFragmentManager.fragments.first { it is ConcrolMQttFragment } as ConcrolMQttFragment
        scenes.views[0].performClick()
        waitFor("the command at the broker") { received.isNotEmpty() }
        // Compared as the exact payload text, including its spacing.
        assertEquals("{\"seq\":1,\"usr\": \"admin\",\"rspTo\" :\"8\",\"data\":{\"id\":22}}", received[0])
        listener.disconnect()
        // Back on the scene page finishes the whole activity.
        scenes.requireView().findViewById<android.view.View>(R.id.back).performClick()
        org.junit.Assert.assertTrue(screen.isFinishing)
    }

    /** An unreadable answer to the discovery is skipped: the next one still connects the console. */
    @Test
    fun unreadableAnswerIsSkipped() {
        val console = Robolectric.buildActivity(MqttActivity::class.java).setup()
        val connected = MqttActivity::class.java.getDeclaredField("isconnect").apply { isAccessible = true }
        try {
            DatagramSocket().use {
                // "hello" is not JSON and comes first; the valid answer after it must still
                // connect the console.
                for (text in listOf("hello", "{\"act\":2,\"host\":\"127.0.0.1\",\"port\":\"$port\",\"place\":\"4209\",\"username\":\"demo\"}")) {
                    it.send(DatagramPacket(text.toByteArray(), text.length, InetAddress.getByName("127.0.0.1"), 9451))
                }
            }
            waitFor("the console to connect") { connected.getBoolean(console.get()) }
        } finally {
            // Destroyed in finally so the console's sockets are closed even when the wait fails.
            console.destroy()
        }
    }

    /** Two devices' consoles on one broker both stay connected. */
    @Test
    fun twoDevicesStayConnectedTogether() {
        val consoles = (1..2).map {
            // each device keeps its own storage
            org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().clear().commit()
            val console = Robolectric.buildActivity(MqttActivity::class.java).setup()
            DatagramSocket().use {
                val reply = "{\"act\":2,\"host\":\"127.0.0.1\",\"port\":\"$port\",\"place\":\"4209\",\"username\":\"demo\"}".toByteArray()
                it.send(DatagramPacket(reply, reply.size, InetAddress.getByName("127.0.0.1"), 9451))
            }
            // The count must reach 1 for the first console, then 2 for the second.
            waitFor("console $it to connect") { broker.listConnectedClients().size == it }
            console
        }
        // After a second of idle time both clients must still be connected, so the second did not
        // push out the first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(2, broker.listConnectedClients().size)
        consoles.forEach { it.destroy() }
    }

    /** The scene page the system rebuilt still runs its tiles; one left before its rings start leaves quietly. */
    @Test
    fun rebuiltScenePageRunsItsTilesAndOneLeftEarlyIsQuiet() {
        val console = Robolectric.buildActivity(MqttActivity::class.java).setup()
        // The page is added and removed at once, before its timed work starts.
        val early = ConcrolMQttFragment()
        console.get().supportFragmentManager.beginTransaction().add(android.R.id.content, early).commitNow()
        console.get().supportFragmentManager.beginTransaction().remove(early).commitNow()
        // Running three seconds of queued work after the removal must not throw.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))

        // Recreating rebuilds the fragments the way the system restores them; the rebuilt scene
        // page's tile must still run.
        console.recreate()
        val decor = console.get().window.decorView
        decor.measure(0, 0)
        decor.layout(0, 0, 1280, 800)
        waitFor("the scene page") { console.get().supportFragmentManager.fragments.any { it is ConcrolMQttFragment && it.view != null } }
        val scenes = console.get().supportFragmentManager.fragments.first { it is ConcrolMQttFragment && it.view != null } as ConcrolMQttFragment
        scenes.views[0].performClick()
        // the tile's slide ends while the page is shown
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        console.destroy()
    }

    /** Opens the console's page [page], listening as the device stand-in on the console's port, bound after the console's own sockets. */
    private fun <T : androidx.fragment.app.Fragment> onPage(page: Int, type: Class<T>, act: (android.view.View, () -> org.json.JSONObject) -> Unit) {
        val console = Robolectric.buildActivity(MqttActivity::class.java).setup()
        val screen = console.get()
        // The socket is made unbound so reuseAddress can be set before binding 9451, the port the
        // console also uses. The 10 s timeout makes receive throw instead of hanging.
        val device = DatagramSocket(null)
        device.reuseAddress = true
        device.soTimeout = 10_000
        device.bind(java.net.InetSocketAddress(9451))
        try {
            // false skips the smooth scroll, so the page switch happens at once.
            screen.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager_mqtt).setCurrentItem(page, false)
            val decor = screen.window.decorView
            decor.measure(0, 0)
            decor.layout(0, 0, 1280, 800)
            waitFor("page $page") { screen.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
            val pane = screen.supportFragmentManager.fragments.first { type.isInstance(it) && it.view != null }
            act(pane.requireView()) {
                val packet = DatagramPacket(ByteArray(1024), 1024)
                var msg: org.json.JSONObject
                // Packets whose act is not 100 are skipped; each call to next returns the
                // following command.
                do {
                    device.receive(packet)
                    msg = org.json.JSONObject(String(packet.data, 0, packet.length))
                } while (msg.getInt("act") != 100)
                msg
            }
        } finally {
            device.close()
            console.destroy()
        }
    }

    /**
     * Joins index, sn and value with spaces, e.g. "102 <sn> a".
     */
    private fun org.json.JSONObject.command() = listOf("index", "sn", "value").joinToString(" ") { getString(it) }

    @Test
    fun screenTileSendsItsCommandToTheDevices() = onPage(0, MqttLcdFragment::class.java) { lcd, next ->
        lcd.findViewById<android.view.View>(R.id.rel_index12).performClick()
        // Tile rel_index12 sends index 4972 with value a.
        assertEquals("4972 5M52426008185422 a", next().command())
    }

    /** The music pane: a song row sends its row number, the buttons and the seek bar their commands, each to its player. */
    @Test
    fun musicPaneSendsSongsAndPlayerCommands() = onPage(2, MqttMusicFragment::class.java) { music, next ->
        com.garlario.tools.activity.areamanagement.tapRow(music, R.id.recyclerView, 2)
        assertEquals("2 5M52427000018369 a", next().command())
        // the second player keeps its own choice
        com.garlario.tools.activity.areamanagement.tapRow(music, R.id.recyclerView1, 2)
        // The second player's row 2 goes to its own sn, while the first player's choice is left
        // alone.
        assertEquals("2 5M52426007750260 a", next().command())
        music.findViewById<android.view.View>(R.id.iv_next2).performClick()
        assertEquals("102 5M52426007750260 a", next().command())
        music.findViewById<android.view.View>(R.id.iv_resume1).performClick()
        assertEquals("101 5M52427000018369 a", next().command())
        val seek = music.findViewById<android.widget.SeekBar>(R.id.seekbar2)
        seek.progress = 42
        // Setting progress does not call the listener, so the stop-tracking callback is invoked
        // directly; it sends 103 with the value 42.
        shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        assertEquals("103 5M52426007750260 42", next().command())
    }

    /** The music pane shown again after its view was gone lists each song once. */
    @Test
    fun musicPaneShownAgainListsEachSongOnce() {
        val console = Robolectric.buildActivity(MqttActivity::class.java).setup()
        val music = MqttMusicFragment()
        val fragments = console.get().supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, music).commitNow()
        fragments.beginTransaction().detach(music).commitNow()
        fragments.beginTransaction().attach(music).commitNow()
        // After detach and attach the list still holds 5 songs, not the same songs added twice.
        assertEquals(5, music.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView1).adapter!!.itemCount)
        console.destroy()
    }
}
