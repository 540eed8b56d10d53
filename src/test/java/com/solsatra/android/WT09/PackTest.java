/*
 * Checks, without starting the activity, the helpers the game is built on: entries read from packs
 * with Lib_Open, Lib_GetData and Lib_Close, sprite loading and module scaling in ASprite, dotted
 * lines, an actor played to its end, string packs and number formatting, and the fixed-point sin,
 * cos, atan2, sqrt and RAND. Each test that reads a pack opens and closes it itself. The counts
 * expected from a sprite come from the generated SPR_ constant classes by reflection through
 * count.
 */
package com.solsatra.android.WT09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import javax.microedition.lcdui.Image;
import org.junit.Test;
import org.junit.runner.RunWith;
import phone.J2meRunner;

/** Packs, sprites, strings and the fixed-point math the game code relies on. */
@RunWith(J2meRunner.class)
public class PackTest {

	/** Highest value of the constants named prefix* of a SPR_ class, plus one. */
	static int count(Class<?> c, String prefix) throws Exception {
		// n stays 0 when no field matches the prefix.
		int n = 0;
		for (Field f : c.getFields()) {
			if (f.getName().startsWith(prefix)) {
				// The constants are indexes, so the highest one plus one is the array length: for
				// FRAME_A = 0 and FRAME_B = 4 the result is 5, not the 2 names found.
				n = Math.max(n, f.getInt(null) + 1);
			}
		}
		return n;
	}

	@Test
	public void packEntriesComeBackWhole() {
		// The pack stays open through both loops; the finally closes it even when an assertion
		// fails partway.
		CGame.Lib_Open("/s6", true);
		try {
			for (int mg = 0; mg < CTraining.MINGAME_NUM; mg++) {
				// Each minigame's entries sit two apart, so minigame mg reads base + 2 * mg; the
				// level data and its offset table are read as a pair.
				byte[] data = CGame.Lib_GetData(PAK_SPRITES6.BLV_MINIGAME0 + 2 * mg, false, null);
				byte[] ptr = CGame.Lib_GetData(PAK_SPRITES6.OFF_MINIGAME0 + 2 * mg, false, null);
				// Five 16-bit offsets take 10 bytes.
				assertEquals("minigame " + mg + ": 5 level pointers", 10, ptr.length);
				assertEquals("level 0 starts the data", 0, CGame.Mem_GetShort(ptr, 0));
				for (int lv = 1; lv < 5; lv++) {
					int p = CGame.Mem_GetShort(ptr, lv << 1);
					// Offsets must strictly increase, and the check doubles each one before
					// comparing it with the data's byte length, so an offset of 40 must fall
					// before byte 80.
					assertTrue("minigame " + mg + " level " + lv, p > CGame.Mem_GetShort(ptr, (lv - 1) << 1) && 2 * p < data.length);
				}
			}
			// the last entry ends at the last offset: tutorial 4 is {pageCount}, its pointers {0}
			int[] pages = { ILEVEL.MINIGAME0_TUTORIAL_NUM, ILEVEL.MINIGAME1_TUTORIAL_NUM, ILEVEL.MINIGAME2_TUTORIAL_NUM,
					ILEVEL.MINIGAME3_TUTORIAL_NUM, ILEVEL.MINIGAME4_TUTORIAL_NUM };
			for (int mg = 0; mg < CTraining.MINGAME_NUM; mg++) {
				byte[] data = CGame.Lib_GetData(PAK_SPRITES6.IDX_TUTORIAL0 + 2 * mg, false, null);
				byte[] ptr = CGame.Lib_GetData(PAK_SPRITES6.OFF_TUTORIAL0 + 2 * mg, false, null);
				// Each tutorial entry holds one short, its page count, and its offset table a
				// single 0.
				assertEquals(2, data.length);
				assertEquals(pages[mg], CGame.Mem_GetShort(data, 0));
				assertEquals(2, ptr.length);
				assertEquals(0, CGame.Mem_GetShort(ptr, 0));
			}
		} finally {
			CGame.Lib_Close();
		}
	}

	@Test
	public void spriteLoadsWithItsCounts() throws Exception {
		// The frame and animation arrays must be exactly as long as the highest FRAME_ and ANIM_
		// constants allow.
		ASprite s = CGame.loadSprite("/s8", false, PAK_SPRITES8.SPR_BALL, false);
		assertEquals(count(SPR_BALL.class, "FRAME_"), s._frames_nfm.length);
		assertEquals(count(SPR_BALL.class, "ANIM_"), s._anims_naf.length);
	}

	/** A blob of one module: version 991, the given flags, the module's bytes, then 4 empty sections. */
	static byte[] oneModuleSprite(int flags, int... module) {
		// 8 header bytes, the module's bytes, then 8 zero bytes for the 4 empty sections, two
		// bytes each.
		byte[] b = new byte[8 + module.length + 8];
		// 991 is written low byte first: 991 = 0x03DF gives 0xDF, then 0x03.
		b[0] = (byte) 991;
		b[1] = (byte) (991 >> 8);
		b[2] = (byte) flags;
		// Byte 6 gives the count of one module; bytes 3 to 5 and 7 stay 0.
		b[6] = 1;
		for (int i = 0; i < module.length; i++) {
			b[8 + i] = (byte) module[i];
		}
		return b;
	}

	@Test
	public void moduleSizesOfEitherWidthAndBilinearScalingKeepToTheirRows() {
		ASprite s = new ASprite();
		// bit 0x10: 16-bit width and height, here 300 x 2
		s.Load(oneModuleSprite(0x10, 44, 1, 2, 0), 0);
		// The bytes 44, 1 read low byte first give 44 + 256 = 300 for the width; 2, 0 gives a
		// height of 2.
		assertEquals(300, s._modules_w[0]);
		assertEquals(2, s._modules_h[0]);
		// bit 0x20: 16-bit x and y, then byte-sized width and height
		s.Load(oneModuleSprite(0x20, 5, 0, 6, 0, 2, 2), 0);
		// Here x = 5 and y = 6 come as 16-bit pairs, then the width and the height as single
		// bytes, 2 each.
		assertEquals(6, s._modules_y[0]);
		assertEquals(2, s._modules_w[0]);
		assertEquals(2, s._modules_h[0]);
		// 2 x 2 doubled: the last source column is copied, not blended with the next row
		s.InitScaledImageCachePool(1, ASprite.CACHE_MODE_RGB, 0);
		// 2 << 8 = 512 is 2.0 with 8 fraction bits.
		s.SetScaleFactor(2 << 8);
		s.EnableBiLinearFilter();
		int a = 0xFF102030, b = 0xFFC0D0E0;
		// The 2 x 2 source rows are a, b and a, b; doubled to 4 x 4, out[2] is row 0 column 2 and
		// out[14] is row 3 column 2, both taken from source column 1, so both must be exactly b.
		int[] out = s.GetCachedModuleRGB(s.CacheScaledModule(0, 2 << 8, new int[] { a, b, a, b }, null));
		assertEquals(b, out[2]);
		assertEquals(b, out[14]);
	}

	@Test
	public void dottedLineDrawsADotForAnOddRadius() {
		Image img = Image.createImage(40, 12);
		// Drawing goes to the image's graphics through the static target, black first, then a
		// white line along row 6.
		ASprite._gTarget = img.getGraphics();
		ASprite._gTarget.setColor(0);
		ASprite._gTarget.fillRect(0, 0, 40, 12);
		ASprite._gTarget.setColor(0xFFFFFF);
		ASprite.DrawLine(0, 6, 39, 6, 3, 0);
		int[] row = new int[40];
		img.getRGB(row, 0, 40, 0, 6, 40, 1);
		boolean dot = false;
		for (int px : row) {
			// Only row 6 is read back; the mask drops alpha, so any pixel that is not black counts
			// as a dot.
			dot |= (px & 0xFFFFFF) != 0;
		}
		assertTrue("no dot drawn", dot);
	}

	@Test
	public void actorPlayedBackwardsEndsOnItsFirstFrame() {
		ASprite s = CGame.loadSprite("/s8", false, PAK_SPRITES8.SPR_BALL, false);
		int anim = 0;
		// Takes the first animation with at least 2 frames, so there is a frame to move through.
		while (s.GetAFrames(anim) < 2) {
			anim++;
		}
		CActor a = new CActor(s, anim, -1, true);
		// Each frame lasts one update, for up to 16 frames, so the run ends within a few calls.
		a.m_anFrameDuration = new byte[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
		int n = 0;
		// The loop ends when update() returns -1; n caps it at 101 calls, so an actor that never
		// ends fails the assertions instead of hanging.
		while (a.update() != -1 && n++ < 100) {
		}
		assertTrue(a.m_bIsOver);
		assertEquals(0, a._cur_frame);
	}

	@Test
	public void stringIdGivesItsTextAndFormatsFillTheirSlots() {
		// as CTraining loads it: /st entry 2 is pack 3
		CGame.Lib_Open("/st", false);
		CGame.Str_LoadPack(STR_MINIGAME.ID, CGame.Lib_GetData(PAK_STRINGS.STR_MINIGAME_BIN, false, null), null);
		CGame.Lib_Close();
		// The manager slot for the pack's ID holds a String[] with NUM_STRINGS entries.
		assertEquals(STR_MINIGAME.NUM_STRINGS, ((String[]) CGame._StrMgr_Strings[STR_MINIGAME.ID]).length);
		// minutes and seconds of the time limits: 2 digits at least, never cut
		assertEquals("07", CGame.FormatString(7, 2));
		assertEquals("00", CGame.FormatString(0, 2));
		// The width 2 pads 7 to "07" and 0 to "00", while 125 keeps all three of its digits.
		assertEquals("125", CGame.FormatString(125, 2));
	}

	@Test
	public void trigonometryIs4096ForOneAnd4096UnitsATurn() {
		// A turn is 4096 units, so 1024 is 90 degrees and 2048 is 180; results are scaled so that
		// 4096 stands for 1.0.
		assertEquals(4096, CGame.sin(1024));
		assertEquals(4096, CGame.cos(0));
		assertEquals(-4096, CGame.cos(2048));
		assertEquals(0, CGame.sin(2048));
		// negative and past-a-turn angles wrap
		assertEquals(-4096, CGame.sin(-1024));
		assertEquals(4096, CGame.sin(1024 + 3 * 4096));
		assertEquals(CGame.cos(300), CGame.cos(-300));
		// x first: (0, y) points at 90 degrees
		assertEquals(1024, CGame.atan2(0, 100));
		assertEquals(0, CGame.atan2(100, 0));
		assertEquals(2048, CGame.atan2(-100, 0));
		assertEquals(3072, CGame.atan2(0, -100));
		int a = CGame.atan2(300, 400);
		// For a 3-4-5 triangle cos should be 300 / 500 of 4096, 2457, and sin 400 / 500 of it,
		// 3276, each within 8.
		assertEquals(300 * 4096 / 500, CGame.cos(a), 8);
		assertEquals(400 * 4096 / 500, CGame.sin(a), 8);
	}

	@Test
	public void randIncludesBothEndsAndToleratesReversedBounds() {
		boolean[] seen = new boolean[4];
		boolean[] seenRev = new boolean[4];
		// 2000 draws over 4 values make missing either end unlikely; both orders of the bounds are
		// drawn in the same loop.
		for (int i = 0; i < 2000; i++) {
			int r = CGame.RAND(0, 3);
			assertTrue(r >= 0 && r <= 3);
			seen[r] = true;
			r = CGame.RAND(3, 0);
			assertTrue(r >= 0 && r <= 3);
			seenRev[r] = true;
		}
		assertTrue("0 and 3 both drawn", seen[0] && seen[3]);
		assertTrue("reversed: 0 and 3 both drawn", seenRev[0] && seenRev[3]);
		// Equal bounds give that value.
		assertEquals(5, CGame.RAND(5, 5));
	}

	@Test
	public void sqrtOfALongAbove2To31AndOppositeMoves() {
		// 1L << 40 lies far past int range, and its root is 1 << 20.
		assertEquals(1 << 20, CGame.sqrt(1L << 40, 12));
		assertEquals(100000, CGame.sqrt(10000000000L, 6));
		// 46340 squared is 2147395600, just under Integer.MAX_VALUE, while 46341 squared,
		// 2147488281, is over it.
		assertEquals(46340, CGame.sqrt(Integer.MAX_VALUE));
		int[][] pairs = { { CPlayer.MOVE_UP, CPlayer.MOVE_DOWN }, { CPlayer.MOVE_RIGHT, CPlayer.MOVE_LEFT },
				{ CPlayer.MOVE_UP_RIGHT, CPlayer.MOVE_DOWN_LEFT }, { CPlayer.MOVE_UP_LEFT, CPlayer.MOVE_DOWN_RIGHT } };
		for (int[] p : pairs) {
			// Each pair is checked both ways; MOVE_NONE maps to itself.
			assertEquals(p[1], CGame.invertMoveDir(p[0]));
			assertEquals(p[0], CGame.invertMoveDir(p[1]));
		}
		assertEquals(CPlayer.MOVE_NONE, CGame.invertMoveDir(CPlayer.MOVE_NONE));
	}
}
