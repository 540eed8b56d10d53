/*
 * Checks the rules the training code rests on: screen projection after the camera moves, trimming
 * a ball's flight to a plane, the sparse lists and object pool in CGame, the sort, saving and
 * loading a minigame record with RMS, and the tuning tables read from the init pack into CPlayer.
 * Tests that need the game's loaded state start a GameDriver and quit it in a finally; the others
 * call the code directly.
 */
package com.solsatra.android.WT09;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import phone.J2meRunner;

/** The rules the training world rests on: projection and camera, pools, records, tuning tables. */
@RunWith(J2meRunner.class)
public class WorldTest {

	@Test
	public void projectionAgreesAfterAViewportMoveAndKeepsTheUsersHalfOnScreen() {
		GameDriver d = new GameDriver();
		try {
			d.play(2, 0);
			int x0 = CTennis.m_nXOffset;
			// Holding LEFT for 30 frames moves the user, so the camera offset must change.
			d.hold(GameDriver.LEFT, 30);
			assertNotEquals("the camera follows the user", x0, CTennis.m_nXOffset);
			int[] s = new int[2];
			// wherever the user stands in his half, his feet and a ball 3 m above stay on screen
			int[][] corners = { { 3060, 19300 }, { 15110, 19300 }, { 3060, 35185 }, { 15110, 35185 }, { 9085, 30185 } };
			for (int[] c : corners) {
				CTennis.m_userPlayer.setX(c[0]);
				CTennis.m_userPlayer.setZ(c[1]);
				// The viewport is reset after each move, so every projection uses the camera
				// placed for that spot.
				CTennis.resetViewport();
				// y takes just 0 and 3000: the feet and 3 m above them.
				for (int y = 0; y <= 3000; y += 3000) {
					CTennis.project3D2Screen(s, c[0], y, c[1]);
					String at = "x " + c[0] + " y " + y + " z " + c[1] + " -> " + s[0] + "," + s[1];
					assertTrue(at, s[0] >= 0 && s[0] < CGame.SCREEN_W && s[1] >= 0 && s[1] < CGame.SCREEN_H);
				}
			}
		} finally {
			d.quit();
		}
	}

	@Test
	public void ballTrimmedToReachAPlaneWithinTheFrameStandsOnIt() {
		RigidBody b = new RigidBody(null, IType.RB_TYPE_BALL);
		b.setX(9000);
		b.setY(1000);
		b.setZ(20000);
		b.m_vx = 640;
		b.m_vz = 6400;
		// From z 20000 to 20200 is 200 units at vz 6400, 1/32 of one step; x moves 640 / 32 = 20,
		// giving 9020.
		b.trimToReachZ(20200, 0);
		assertEquals(9020, b.m_x);
		assertEquals(20200, b.m_z);
	}

	@Test
	public void sparseListsHoldEachObjectOnceInStableSlots() {
		RigidBody a = new RigidBody(null, 0), b = new RigidBody(null, 0), c = new RigidBody(null, 0);
		RigidBody[] list = new RigidBody[3];
		CGame.p_add(list, a);
		// Adding a twice leaves one copy.
		CGame.p_add(list, a);
		CGame.p_add(list, b);
		assertEquals(2, CGame.p_size(list));
		assertEquals(1, CGame.p_find(list, b, 0));
		// Removing a clears slot 0 without shifting b, and removing it again changes nothing.
		CGame.p_remove(list, a);
		assertNull(list[0]);
		assertEquals("b keeps its slot", 1, CGame.p_find(list, b, 0));
		assertEquals(-1, CGame.p_find(list, a, 0));
		CGame.p_remove(list, a);
		assertEquals(1, CGame.p_size(list));
		CGame.p_add(list, c);
		// c takes slot 0, the first null.
		assertSame("the first free slot", c, list[0]);
		assertEquals(2, CGame.p_size(list));
	}

	@Test
	public void poolHandsOutFreeObjectsOfTheTypeAsked() {
		// Clearing first leaves a and b as the only objects p_findFree(2) can return, and the
		// actor as the one for p_findFree(1).
		CGame.p_clearPool();
		CActor actor = CGame.newActor();
		RigidBody a = new RigidBody(null, 0), b = new RigidBody(null, 0);
		CGame.p_add(a);
		CGame.p_add(b);
		assertSame(a, CGame.p_findFree(2));
		CGame.p_lock(a);
		// Locked objects are skipped, a null lock or free is ignored, and with both locked none is
		// free.
		CGame.p_lock(null);
		assertSame(b, CGame.p_findFree(2));
		CGame.p_lock(b);
		assertNull(CGame.p_findFree(2));
		CGame.p_free(a);
		CGame.p_free(null);
		assertSame(a, CGame.p_findFree(2));
		// newActor reuses the free pooled actor; once it is locked, a different one is returned.
		assertSame("a free actor is reused", actor, CGame.newActor());
		CGame.p_lock(actor);
		CGame.p_lock(a);
		assertNotEquals(actor, CGame.newActor());
		// p_resetPool frees the locked objects but keeps them pooled, while p_clearPool empties
		// the pool.
		CGame.p_resetPool();
		assertSame(a, CGame.p_findFree(2));
		assertSame(actor, CGame.p_findFree(1));
		CGame.p_clearPool();
		assertNull(CGame.p_findFree(2));
	}

	@Test
	public void sortIsAscendingWithHiIncluded() {
		RigidBody[] it = new RigidBody[5];
		for (int i = 0; i < it.length; i++) {
			it[i] = new RigidBody(null, i);
		}
		RigidBody[] was = it.clone();
		int[] keys = { 9, 4, 1, 7, -1 };
		// Sorts indexes 0 to 3 inclusive by key, moving each object with its key; index 4 lies
		// outside the range and stays.
		CGame.sort(it, keys, 0, 3);
		assertArrayEquals(new int[] { 1, 4, 7, 9, -1 }, keys);
		assertArrayEquals(new RigidBody[] { was[2], was[1], was[3], was[0], was[4] }, it);
	}

	@Test
	public void minigameRecordIsKeptAndReadBack() {
		GameDriver d = new GameDriver();
		try {
			// Record 13 does not exist after a fresh start.
			assertFalse(CGame.hasRecord(13));
			int mg = 2;
			CTraining.rms_hScore = new int[] { 10, 20, 30, 40, 50 };
			CTraining.rms_unlockedLevel[mg] = 3;
			// Minigame mg's record is 8 + mg; it stores the five high scores and this minigame's
			// unlocked level.
			CGame.RMS(true, 8 + mg);
			assertTrue(CGame.hasRecord(8 + mg));
			CTraining.rms_hScore = new int[5];
			CTraining.rms_unlockedLevel[mg] = 0;
			// Both values are cleared, and another minigame's entry is set, before the read.
			CTraining.rms_unlockedLevel[1] = 4;
			CGame.RMS(false, 8 + mg);
			assertArrayEquals(new int[] { 10, 20, 30, 40, 50 }, CTraining.rms_hScore);
			assertEquals(3, CTraining.rms_unlockedLevel[mg]);
			// Only entry mg is loaded, so entry 1 keeps the 4 set before the read.
			assertEquals("another minigame's entry is not its record's", 4, CTraining.rms_unlockedLevel[1]);
		} finally {
			d.quit();
		}
	}

	@Test
	public void tuningTableReachesThePlayerTables() {
		GameDriver d = new GameDriver();
		try {
			CGame.Lib_Open("/i", false);
			byte[] map = CGame.Lib_GetData(PAK_INIT.MAP_ARRAY, false, null);
			CGame.Lib_Close();
			boolean above = false;
			for (int i = 0; i < 5; i++) {
				int o = 2 * (IArrays.MAP_MAX_SERVE_SPEED + i);
				// Two bytes read low first and unsigned: 0x10, 0x90 give 0x9010 = 36880, which as
				// a short would be negative.
				int v = (map[o] & 0xff) | (map[o + 1] & 0xff) << 8;
				assertEquals("MAX_SERVE_SPEED[" + i + "] read unsigned", v, CPlayer.MAX_SERVE_SPEED[i]);
				above |= v > Short.MAX_VALUE;
				o = 2 * (IArrays.MAP_MIN_SERVE_SPEED + i);
				// MIN_SERVE_SPEED is read signed: the high byte keeps its sign.
				assertEquals((short) ((map[o] & 0xff) | map[o + 1] << 8), CPlayer.MIN_SERVE_SPEED[i]);
			}
			assertTrue("a serve speed above 32767 makes the unsigned read matter", above);
			assertEquals(15, CPlayer.STRIKE_ZONE_ZTYPE.length);
			for (int i = 0; i < 15; i++) {
				// STRIKE_ZONE_ZTYPE is 15 single bytes starting at twice the entry's index.
				assertEquals(map[2 * IArrays.MAP_STRIKE_ZONE_ZTYPE + i], CPlayer.STRIKE_ZONE_ZTYPE[i]);
			}
			// byte[3][4][5][4], row-major
			for (int c = 0; c < 3; c++) {
				for (int r = 0; r < 4; r++) {
					for (int f = 0; f < 5; f++) {
						for (int k = 0; k < 4; k++) {
							// Flat index ((c * 4 + r) * 5 + f) * 4 + k: c 1, r 2, f 3, k 0 gives
							// ((4 + 2) * 5 + 3) * 4 = 132.
							assertEquals(map[2 * IArrays.MAP_INERTIA_FOOT_FRAMES + ((c * 4 + r) * 5 + f) * 4 + k], CPlayer.INERTIA_FOOT_FRAMES[c][r][f][k]);
						}
					}
				}
			}
		} finally {
			d.quit();
		}
	}
}
