/*
 * Checks how HttpDnsImp rewrites a URL: the host is swapped for its resolved address. A URL that
 * cannot be parsed, or whose host does not resolve, gives "".
 */
package com.meldelia.httpDns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.meldelia.dqdg.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpDnsImpTest {

	@Before
	public void startGame() {
		// The game's activity is started before initialize, in the same order as in the game.
		Robolectric.buildActivity(AppActivity.class).setup();
		HttpDnsImp.initialize("YOUR_ACCOUNT");
	}

	@Test
	public void targetUrlPutsTheAddressInPlaceOfTheHost() {
		String ip = HttpDnsImp.getIpByHostAsync("localhost");
		assertNotNull(ip);
		// The path also contains "localhost", and it is kept, so only the URL's host part is
		// replaced.
		assertEquals("http://" + ip + ":8080/a/localhost?q=1", HttpDnsImp.getTargetUrlAsync("http://localhost:8080/a/localhost?q=1"));
	}

	@Test
	public void targetUrlIsEmptyForMalformedUrlOrUnresolvedHost() {
		assertEquals("", HttpDnsImp.getTargetUrlAsync("no url"));
		// The .invalid top-level name is reserved and never resolves, so the lookup gives null and
		// the result is "".
		assertEquals("", HttpDnsImp.getTargetUrlAsync("http://nohost.invalid/a"));
	}
}
