package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.testing.QXinPeer;
import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import QXIN.ID_TYPE;
import qxinserver.QXinServer;

/**
 * Friend matching: the engine asks the server which address-book numbers are IM users
 * (CSCheckUserActived); the answer (SCCheckUserActivedRet) makes those contacts IM friends, the
 * others stay plain contacts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.ImFriendMatchTest") // a fresh process for the app's singletons
public class ImFriendMatchTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    @Test
    public void contactsWhoAreImUsersBecomeFriends() throws Exception {
        server = QXinStandIn.start();
        server.addAccount("13800000002", "fedcba9876543210");
        PhoneProviders.install();
        ContactRows.insert("Bob", "13800000002");
        ContactRows.insert("Carol", "13800000003");
        QXinStandIn.logIn(server);
        QXinPeer bob = new QXinPeer(server.getPort(), "13800000002", 1002L);
        assertFalse(FriendEngine.getInstance().isFriend("13800000002"));

        ArrayList<QxinId> numbers = new ArrayList<QxinId>();
        numbers.add(QxinId.fromUuidAndMid(ID_TYPE.ID_MB, 0L, 13800000002L));
        numbers.add(QxinId.fromUuidAndMid(ID_TYPE.ID_MB, 0L, 13800000003L));
        assertTrue(MicroMsgEngine.getInstance().countMatching(numbers) >= 0);

        assertTrue("Bob matched", QXinStandIn.await(() -> FriendEngine.getInstance().isFriend("13800000002"), 8000));
        assertEquals(1002L, FriendEngine.getInstance().findFriend("13800000002").getStartOffset());
        assertFalse("Carol is no IM user", FriendEngine.getInstance().isFriend("13800000003"));
        bob.close();
    }
}
