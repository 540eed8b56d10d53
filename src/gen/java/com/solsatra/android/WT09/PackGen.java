package com.solsatra.android.WT09;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Build-time data generator. Writes every binary resource of the game into the directory given as
 * args[0] (target/classes): /s0 /s2 /s6 /s8 /s10 /st /f /i /m /sd. Nothing binary is committed;
 * all content comes from the readable tables below and from the SPR_*, STR_*, IArrays, ILEVEL,
 * IMENUSYSTEM and achievement constants of the game.
 *
 * Formats:
 * - pack container: LE u16 N, (N+1) x u32 offsets relative to the end of the table, entry bytes.
 * - sprites: ASprite.Load blobs (version 991, flags 0x01000000 [+0x400], pixel format 0x8888,
 *   I256 module data). Palette colour 0 is transparent, 1 is the black outline, 2.. the box
 *   colours. Art is a flat-coloured box per module.
 * - fonts (/f): entries 0..3 raw 256-byte _map_char tables (glyph 1 for '!'..'~', else 0);
 *   entries 4..10 font sprites: frame 0 holds frame-module 0, the blank space glyph (module 0
 *   gives the height, _fmodules_ox[0] the spacing), and frame-module 1, a box for every character.
 * - strings (/st): entry 0 STR_GENERAL, 1 STR_MI, 2 STR_MINIGAME, 3 STR_INGAME; each
 *   LE u16 N, then N x (u16 byteLen, UTF-8 bytes).
 * - menu (/m): u8 sceneCount, per scene u8 itemCount, items of 16 bytes LE:
 *   u8 actorClass, s16 x, s16 y, s16 w, s16 h, s32 param, s16 anchor, s8 palette.
 * - /i: entry 2 MAP_ARRAY, entry 3 ACHIEVEMENT_BIN, others empty.
 * - /s6 entries 2..21: training level data, LE s16 values.
 * - /sd: 7 silent WAV files (PCM 8 kHz mono 16-bit, 0.2 s).
 */
public class PackGen
{
	static final String PKG = "com.solsatra.android.WT09.";

	public static void main(String[] args) throws Exception
	{
		// Used as the output directory when no argument is given; mkdirs creates it if it is
		// missing.
		File dir = new File(args.length > 0 ? args[0] : "target/classes");
		dir.mkdirs();
		write(dir, "s0", pack(spritesPack0()));
		write(dir, "s2", pack(new byte[][] { playerShot("SPR_ACTION_01"), playerShot("SPR_ACTION_W01") }));
		write(dir, "s6", pack(pack6()));
		write(dir, "s8", pack(new byte[][] { strength(), speedLine(), ball(), net(), iface() }));
		write(dir, "s10", pack(new byte[][] { playerAction("SPR_ACTION_00"), playerAction("SPR_ACTION_W00") }));
		write(dir, "st", pack(new byte[][] { strings("STR_GENERAL"), strings("STR_MI"),
				strings("STR_MINIGAME"), strings("STR_INGAME") }));
		write(dir, "f", pack(fonts()));
		write(dir, "i", pack(new byte[][] { new byte[0], new byte[0], mapArray(), achievements(),
				new byte[0], new byte[0], new byte[0] }));
		write(dir, "m", pack(new byte[][] { menus() }));
		// One silent WAV per sound id; 1600 samples at 8 kHz last 0.2 s.
		byte[][] sd = new byte[CGame.SOUND_NUM][];
		for (int i = 0; i < sd.length; i++)
			sd[i] = silentWav(8000, 1600);
		write(dir, "sd", pack(sd));
	}

	// ------------------------------------------------------------------ writers

	/** Little-endian byte writer. */
	static class W
	{
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		W u8(int v) { o.write(v & 0xff); return this; }
		W u16(int v) { u8(v); u8(v >> 8); return this; }
		W u32(int v) { u16(v); u16(v >> 16); return this; }
		W be16(int v) { u8(v >> 8); u8(v); return this; }
		W bytes(byte[] b) { o.write(b, 0, b.length); return this; }
		int size() { return o.size(); }
		byte[] get() { return o.toByteArray(); }
	}

	static void write(File dir, String name, byte[] data) throws IOException
	{
		FileOutputStream out = new FileOutputStream(new File(dir, name));
		out.write(data);
		out.close();
	}

	/**
	 * Offsets count from the end of the offset table, and one extra offset holding the total size
	 * is written, so entry i is offset[i+1] - offset[i] bytes long. Entries of 3 and 5 bytes give
	 * u16 2, offsets 0, 3, 8, then the 8 data bytes. Every entry must be non-null; an empty entry
	 * is a zero-length array and gives two equal offsets.
	 */
	static byte[] pack(byte[][] entries)
	{
		W w = new W();
		w.u16(entries.length);
		int off = 0;
		for (int i = 0; i < entries.length; i++) {
			w.u32(off);
			off += entries[i].length;
		}
		w.u32(off);
		for (int i = 0; i < entries.length; i++)
			w.bytes(entries[i]);
		return w.get();
	}

	// ------------------------------------------------------------------ constants by reflection

	/** Max value + 1 of the int constants of class name whose names start with prefix. */
	static int count(String cls, String prefix)
	{
		// Returns the largest value plus one, not the number of matching fields. Values 0, 1 and 5
		// give 6, so gaps in the constants still get slots. No match gives 0. Only static int
		// fields count, private ones included through setAccessible.
		int max = -1;
		try {
			for (Field f : Class.forName(PKG + cls).getDeclaredFields()) {
				if (f.getType() == int.class && Modifier.isStatic(f.getModifiers())
						&& f.getName().startsWith(prefix)) {
					f.setAccessible(true);
					max = Math.max(max, f.getInt(null));
				}
			}
		} catch (Exception e) {
			// A missing class fails the build with the class name as the message.
			throw new RuntimeException(cls, e);
		}
		return max + 1;
	}

	// ------------------------------------------------------------------ sprites

	/** A placeholder sprite being built: modules (boxes), frames, anims, palettes. */
	static class Spr
	{
		int flags = 0x01000000;
		List<int[]> modules = new ArrayList<int[]>();   // {w, h, colourIndex, outline}
		List<int[][]> frames = new ArrayList<int[][]>(); // per frame: {module, ox, oy}...
		List<int[][]> anims = new ArrayList<int[][]>();  // per anim: {frame, time}...
		List<Integer> colours = new ArrayList<Integer>();
		int palettes = 1;

		Spr()
		{
			colours.add(0x00000000); // 0 transparent
			colours.add(0xFF000000); // 1 outline
		}

		/** A box module; returns its id. */
		int box(int w, int h, int argb)
		{
			return module(w, h, argb, true);
		}

		int module(int w, int h, int argb, boolean outline)
		{
			colours.add(argb);
			modules.add(new int[] { w, h, colours.size() - 1, outline ? 1 : 0 });
			return modules.size() - 1;
		}

		/** A frame of one module, offset (ox, oy). */
		int frame(int module, int ox, int oy)
		{
			return frame(new int[][] { { module, ox, oy } });
		}

		int frame(int[][] fms)
		{
			frames.add(fms);
			return frames.size() - 1;
		}

		/** An anim of n aframes, all showing frame, time ticks each. */
		void anim(int frame, int n, int time)
		{
			int[][] a = new int[n][];
			for (int i = 0; i < n; i++)
				a[i] = new int[] { frame, time };
			anims.add(a);
		}

		void anim(int[][] aframes)
		{
			anims.add(aframes);
		}

		/** Palette p: colours with the RGB channels rotated p times (p 0 = the base colours). */
		int colour(int p, int i)
		{
			int c = colours.get(i);
			// Colours 0 and 1 stay fixed in every palette, so transparency and the outline never
			// rotate.
			if (i < 2)
				return c;
			for (int k = 0; k < p; k++)
				c = (c & 0xff000000) | ((c & 0xffff) << 8) | ((c >> 16) & 0xff);
			return c;
		}

		byte[] bytes()
		{
			// Flag 0x400 switches frame-module offsets to 16 bits. paletteOffset assumes it is
			// clear.
			boolean wide = (flags & 0x400) != 0;
			W w = new W();
			w.u16(991).u32(flags);
			w.u16(modules.size());
			for (int[] m : modules)
				w.u8(m[0]).u8(m[1]);
			int nfm = 0;
			for (int[][] f : frames)
				nfm += f.length;
			w.u16(nfm);
			for (int[][] f : frames)
				for (int[] fm : f) {
					// Module ids are one byte, so a sprite can have at most 256 modules. Negative
					// offsets are stored in two's complement, so without flag 0x400 they must lie
					// in -128..127.
					w.u8(fm[0]);
					if (wide)
						w.u16(fm[1]).u16(fm[2]);
					else
						w.u8(fm[1]).u8(fm[2]);
					// Trailing flag byte of every frame-module, always 0 here.
					w.u8(0);
				}
			w.u16(frames.size());
			int start = 0;
			for (int[][] f : frames) {
				// Each frame stores its frame-module count and the index of its first one in the
				// shared list above. Frames of 1, 2 and 1 modules get starts 0, 1 and 3.
				w.u16(f.length).u16(start);
				start += f.length;
			}
			for (int[][] f : frames) {
				// frame rect bytes: x, y, w, h of the bounding box (clamped to a byte)
				int x0 = 0, y0 = 0, x1 = 0, y1 = 0;
				for (int k = 0; k < f.length; k++) {
					int[] m = modules.get(f[k][0]);
					int ax = f[k][1], ay = f[k][2];
					if (k == 0 || ax < x0) x0 = ax;
					if (k == 0 || ay < y0) y0 = ay;
					if (k == 0 || ax + m[0] > x1) x1 = ax + m[0];
					if (k == 0 || ay + m[1] > y1) y1 = ay + m[1];
				}
				// The rect origin is clamped to -128..127 and the size to 255. The net frame,
				// spanning -150..150, is stored as x -128 with width 255.
				w.u8(clampS8(x0)).u8(clampS8(y0)).u8(Math.min(255, x1 - x0)).u8(Math.min(255, y1 - y0));
			}
			int naf = 0;
			for (int[][] a : anims)
				naf += a.length;
			w.u16(naf);
			for (int[][] a : anims)
				for (int[] af : a)
					w.u8(af[0]).u8(af[1]).u8(0).u8(0).u8(0);
			w.u16(anims.size());
			start = 0;
			for (int[][] a : anims) {
				w.u16(a.length).u16(start);
				start += a.length;
			}
			// module images: pixel format 0x8888, palettes, I256 data
			w.u16(0x8888).u8(palettes).u8(colours.size());
			for (int p = 0; p < palettes; p++)
				for (int i = 0; i < colours.size(); i++)
					w.u32(colour(p, i));
			w.u16(0x5602);
			for (int[] m : modules) {
				int mw = m[0], mh = m[1];
				// The pixel count is a u16, so w x h must stay below 65536. Each pixel then
				// follows as one palette index byte, row by row.
				w.u16(mw * mh);
				for (int y = 0; y < mh; y++)
					for (int x = 0; x < mw; x++) {
						// The outline is drawn only when the flag is set and both sides exceed 2
						// px. Smaller modules come out as solid colour.
						boolean edge = m[3] == 1 && mw > 2 && mh > 2
								&& (x == 0 || y == 0 || x == mw - 1 || y == mh - 1);
						w.u8(edge ? 1 : m[2]);
					}
			}
			return w.get();
		}
	}

	static int clampS8(int v)
	{
		return Math.max(-128, Math.min(127, v));
	}

	/**
	 * A generic placeholder: every frame of interface cls shows one box (w x h, anchored at
	 * (ox, oy)), anim a plays frame a (mod frame count) for animLen aframes of 1 tick.
	 */
	static Spr simple(String cls, int w, int h, int ox, int oy, int argb, int animLen, int palettes)
	{
		Spr s = new Spr();
		s.palettes = palettes;
		int m = s.box(w, h, argb);
		// At least one frame, so that a % nf stays defined and every anim has a frame to show even
		// when the interface has no FRAME_ constants.
		int nf = Math.max(1, count(cls, "FRAME_"));
		for (int f = 0; f < nf; f++)
			s.frame(m, ox, oy);
		int na = count(cls, "ANIM_");
		for (int a = 0; a < na; a++)
			s.anim(a % nf, animLen, 1);
		return s;
	}

	/** /s0: PAK_SPRITES0, 7 entries. Only SPR_JUDGE (4) is read by the training path. */
	static byte[][] spritesPack0()
	{
		// Every slot must be filled, because pack() cannot take a null entry.
		byte[][] e = new byte[PAK_SPRITES0.NUM_SPRITES][];
		e[PAK_SPRITES0.SPR_LENS_FLARE] = simple("SPR_LENSFLARE", 16, 16, -8, -8, 0xFFFFF0A0, 4, 1).bytes();
		e[PAK_SPRITES0.SPR_COURT_SHADOW] = simple("SPR_SHADOW", 16, 6, -8, -3, 0xFF303030, 4, 1).bytes();
		e[PAK_SPRITES0.SPR_REPLAY] = simple("SPR_REPLAY", 40, 16, -20, -8, 0xFFC03030, 4, 1).bytes();
		e[PAK_SPRITES0.SPR_BALL_PICKER] = simple("SPR_BALLPICKER", 12, 24, -6, -24, 0xFF4060A0, 4, 1).bytes();
		// palettes: court (0..3) and 4 for the main tournament
		e[PAK_SPRITES0.SPR_JUDGE] = simple("SPR_JUDGE", 20, 36, -10, -36, 0xFF2050C0, 4, 6).bytes();
		e[PAK_SPRITES0.COURT_CLOUD] = simple("SPR_CLOUD", 60, 20, -30, -10, 0xFFF0F0F0, 8, 1).bytes();
		// DATA_CLAP has no SPR_* interface: one frame, no anim
		Spr clap = new Spr();
		clap.frame(clap.box(16, 16, 0xFFFFD000), -8, -8);
		e[PAK_SPRITES0.DATA_CLAP] = clap.bytes();
		return e;
	}

	/** Player body: 24 x 40 box with its origin at the feet. */
	static final int PLAYER_W = 24, PLAYER_H = 40;

	/** SPR_ACTION_00 / W00 (/s10): 25 anims of 4 aframes (idle, run, start, stop, serve stance...). */
	static byte[] playerAction(String cls)
	{
		Spr s = simple(cls, PLAYER_W, PLAYER_H, -PLAYER_W / 2, -PLAYER_H, 0xFF2070E0, 4, 2);
		// Colour 2 is the box colour, the first one after transparent and outline. The W variants
		// swap only that colour.
		if (cls.indexOf("W") >= 0)
			s.colours.set(2, 0xFFE05090);
		return s.bytes();
	}

	/**
	 * SPR_ACTION_01 / W01 (/s2): 33 anims. Ready loops (2, 3, 14, 15, 18) have 4 aframes; every
	 * other anim (swings, tosses, follow-through) 12 aframes of 1 tick: contact on aframe 5 -> 6
	 * needs >= 7, the toss length (0, 28) caps the serve area choice. The swing frames carry a
	 * racket box beside the body so a swing is visible.
	 */
	static byte[] playerShot(String cls)
	{
		Spr s = new Spr();
		s.palettes = 2;
		int body = s.box(PLAYER_W, PLAYER_H, cls.indexOf("W") >= 0 ? 0xFFE05090 : 0xFF2070E0);
		int racket = s.box(10, 6, 0xFFE0E0E0);
		int nf = count(cls, "FRAME_");
		for (int f = 0; f < nf; f++) {
			// Odd frames add a racket box at the body's right edge (x 12), 12 px below the top of
			// the head.
			if ((f & 1) == 0)
				s.frame(body, -PLAYER_W / 2, -PLAYER_H);
			else
				s.frame(new int[][] { { body, -PLAYER_W / 2, -PLAYER_H }, { racket, PLAYER_W / 2, -PLAYER_H + 12 } });
		}
		int na = count(cls, "ANIM_");
		int[] ready = { 2, 3, 14, 15, 18 };
		for (int a = 0; a < na; a++) {
			boolean isReady = false;
			for (int r : ready)
				isReady |= r == a;
			int n = isReady ? 4 : 12;
			int[][] af = new int[n][];
			for (int i = 0; i < n; i++)
				af[i] = new int[] { isReady ? 0 : (i >= 4 && i <= 8 ? 1 : 0), 1 };
			s.anim(af);
		}
		return s.bytes();
	}

	/**
	 * SPR_MINIGAME (/s6, 0): 75 frames, 31 anims. Frame f = what anim f shows:
	 * 0-2 target, 3-4 barrier, 5-7, 22-27 tank, 28-29 bonus markers, 30 ball machine, others the
	 * hit effect. Anim 0 target idle, 1 target hit (8 aframes), 30 ball machine (8 aframes; the
	 * ball is served on aframe 5), all others 6 aframes of 1 tick.
	 */
	static byte[] minigame()
	{
		Spr s = new Spr();
		int target = s.box(30, 30, 0xFFE03030);
		int barrier = s.box(40, 20, 0xFF909090);
		int tank = s.box(30, 20, 0xFF307030);
		int bonus = s.box(12, 12, 0xFFFFE000);
		int machine = s.box(20, 24, 0xFF3050D0);
		int effect = s.box(16, 16, 0xFFFFFFFF);
		int nf = count("SPR_MINIGAME", "FRAME_");
		for (int f = 0; f < nf; f++) {
			int m = effect;
			if (f <= 2) m = target;
			else if (f <= 4) m = barrier;
			else if ((f >= 5 && f <= 7) || (f >= 22 && f <= 27)) m = tank;
			else if (f == 28 || f == 29) m = bonus;
			else if (f == 30) m = machine;
			int[] wh = s.modules.get(m);
			// Each box is anchored at its bottom centre.
			s.frame(m, -wh[0] / 2, -wh[1]);
		}
		int na = count("SPR_MINIGAME", "ANIM_");
		for (int a = 0; a < na; a++)
			s.anim(a, a == 30 || a == 1 ? 8 : 6, 1);
		return s.bytes();
	}

	/** SPR_TARGET_AREA (/s6, 1): 8 frames (level frameId < 8), 4 anims of 6 aframes. */
	static byte[] targetArea()
	{
		Spr s = new Spr();
		int[] col = { 0xFF20C0C0, 0xFFC0C020, 0xFFC020C0, 0xFF20C020 };
		int[] m = new int[4];
		for (int i = 0; i < 4; i++)
			m[i] = s.box(40, 16, col[i]);
		int nf = count("SPR_TARGET_AREA", "FRAME_");
		// Frame f uses colour f % 4, and anim a plays frame a % nf.
		for (int f = 0; f < nf; f++)
			s.frame(m[f % 4], -20, -8);
		int na = count("SPR_TARGET_AREA", "ANIM_");
		for (int a = 0; a < na; a++)
			s.anim(a % nf, 6, 1);
		return s.bytes();
	}

	/**
	 * SPR_STRENGTH (/s8, 0): 37 frames, 6 anims. Frame k (0..10) = bar background + fill of k/10;
	 * anims 0 and 2 (bar, thunder bar) have 21 aframes running the fill up and back down (max
	 * strength 10), 1/3/5 (max flash) 4 aframes, 4 (strike bar) 21 aframes.
	 */
	static byte[] strength()
	{
		Spr s = new Spr();
		int bg = s.module(10, 60, 0xFF404040, true);
		int[] fill = new int[11];
		for (int k = 1; k <= 10; k++)
			fill[k] = s.module(8, 6 * k - 2 < 1 ? 1 : 6 * k - 2, 0xFFFFC000, false);
		int flash = s.module(10, 60, 0xFFFF4020, true);
		int nf = count("SPR_STRENGTH", "FRAME_");
		for (int f = 0; f < nf; f++) {
			if (f == 0)
				s.frame(bg, -5, -60);
			else if (f <= 10)
				s.frame(new int[][] { { bg, -5, -60 }, { fill[f], -4, -1 - (6 * f - 2) } });
			else
				s.frame(flash, -5, -60);
		}
		int na = count("SPR_STRENGTH", "ANIM_");
		for (int a = 0; a < na; a++) {
			if ((a & 1) == 0) {
				int[][] af = new int[21][];
				for (int i = 0; i < 21; i++)
					af[i] = new int[] { i <= 10 ? i : 20 - i, 1 };
				s.anim(af);
			} else {
				// Odd anims alternate the flash frame 11 with the full bar, frame 10.
				s.anim(new int[][] { { 11, 1 }, { 10, 1 }, { 11, 1 }, { 10, 1 } });
			}
		}
		return s.bytes();
	}

	static byte[] speedLine()
	{
		return simple("SPR_SPEEDLINE", 40, 4, -20, -2, 0xFFFFFFFF, 4, 1).bytes();
	}

	/**
	 * SPR_BALL (/s8, 2): 94 frames, 55 anims; anim a plays frame a for 4 aframes. Frame 0 ball
	 * (6x6), 1 shadow, 3..14 racket effects, 37/51/52 landing markers, the rest small marks.
	 */
	static byte[] ball()
	{
		Spr s = new Spr();
		int ball = s.box(6, 6, 0xFFE0FF40);
		int shadow = s.module(6, 3, 0xFF202020, false);
		int effect = s.box(14, 14, 0xFFFFFFFF);
		int marker = s.box(10, 4, 0xFFFF3030);
		int mark = s.module(4, 2, 0xFF806040, false);
		int nf = count("SPR_BALL", "FRAME_");
		for (int f = 0; f < nf; f++) {
			int m = mark;
			if (f == 0) m = ball;
			else if (f == 1) m = shadow;
			else if (f >= 3 && f <= 14) m = effect;
			else if (f == 37 || f == 51 || f == 52) m = marker;
			int[] wh = s.modules.get(m);
			// Each box is centred on its position.
			s.frame(m, -wh[0] / 2, -wh[1] / 2);
		}
		int na = count("SPR_BALL", "ANIM_");
		for (int a = 0; a < na; a++)
			s.anim(a % nf, 4, 1);
		return s.bytes();
	}

	/** SPR_NET (/s8, 3): 300 x 12 from two 150 px modules (16-bit offsets), 3 palettes. */
	static byte[] net()
	{
		Spr s = new Spr();
		// Offsets need 16 bits because -150 does not fit a byte. The 300 px net is two 150 px
		// modules because module width is a single byte.
		s.flags |= 0x400;
		s.palettes = 3;
		int m = s.box(150, 12, 0xFFE8E8E8);
		int nf = count("SPR_NET", "FRAME_");
		for (int f = 0; f < nf; f++)
			s.frame(new int[][] { { m, -150, -12 }, { m, 0, -12 } });
		int na = count("SPR_NET", "ANIM_");
		for (int a = 0; a < na; a++)
			s.anim(a, 4, 1);
		return s.bytes();
	}

	/** SPR_INTERFACE (/s8, 4): 28 frames (5..8 off-screen arrows), 4 anims. */
	static byte[] iface()
	{
		return simple("SPR_INTERFACE", 12, 12, -6, -6, 0xFFFF8000, 8, 1).bytes();
	}

	// ------------------------------------------------------------------ fonts

	/**
	 * Font sprite: scale s; module 0 = space (2s x 7s, blank) gives the height; frame-module 0 is the
	 * space with spacing s after every glyph, frame-module 1 a 3s x 5s box for every other character.
	 * Palettes: 0 white, 1 yellow, 2 orange, 3 green, 4 red, 5 grey.
	 */
	static byte[] font(int s)
	{
		Spr sp = new Spr();
		sp.palettes = 6;
		sp.colours.add(0xFFFFFFFF); // 2: glyph colour
		// These modules are added directly instead of through module(), so no colour is appended.
		// The space uses colour 0 (transparent) and the glyph colour 2, and neither is outlined.
		// Scale 2 gives a 4 x 14 space and a 6 x 10 glyph.
		sp.modules.add(new int[] { 2 * s, 7 * s, 0, 0 });
		sp.modules.add(new int[] { 3 * s, 5 * s, 2, 0 });
		// The space's ox of s is the spacing after each glyph, and its 7s height is the line
		// height. The glyph box starts s px down.
		sp.frame(new int[][] { { 0, s, 0 }, { 1, 0, s } });
		return sp.bytes();
	}

	/** Palette p of a font: glyph colour. */
	static final int[] FONT_COLOURS = { 0xFFFFFFFF, 0xFFFFE040, 0xFFFF9020, 0xFF60FF60, 0xFFFF4040, 0xFFA0A0A0 };

	static byte[][] fonts()
	{
		// Printable ASCII 33..126 maps to glyph 1; space and every other code map to 0. The same
		// array fills all four map entries.
		byte[] map = new byte[256];
		for (int c = 33; c < 127; c++)
			map[c] = 1;
		byte[][] e = new byte[PAK_FONT.FILES_COUNT][];
		e[PAK_FONT.MAP_FONT] = map;
		e[PAK_FONT.MAP_FONT_MINI_HISTORY] = map;
		e[PAK_FONT.MAP_FONT2] = map;
		e[PAK_FONT.MAP_FONT_LCD] = map;
		e[PAK_FONT.SPR_FONT2] = fontWithPalettes(2);
		e[PAK_FONT.SPR_FONT1] = fontWithPalettes(2);
		e[PAK_FONT.SPR_FONT_MINI] = fontWithPalettes(1);
		e[PAK_FONT.SPR_FONT_MINI_HISTORY] = fontWithPalettes(1);
		e[PAK_FONT.SPR_FONT_LCD1] = fontWithPalettes(3);
		e[PAK_FONT.SPR_FONT_LCD2] = fontWithPalettes(2);
		e[PAK_FONT.SPR_FONT_LCD3] = fontWithPalettes(2);
		return e;
	}

	static byte[] fontWithPalettes(int scale)
	{
		byte[] b = font(scale);
		// palette p colour 2 = FONT_COLOURS[p]: patch the palette block (3 colours per palette)
		int pos = paletteOffset(b);
		// Each font palette holds exactly the 3 colours font() creates (transparent, outline,
		// glyph), so colour 2 of palette p sits (3p + 2) x 4 bytes past pos; p = 1 gives pos + 20.
		// The loop bound must equal font's 6 palettes. Without this patch every palette would show
		// the glyph as rotated white, which is still white.
		for (int p = 0; p < 6; p++) {
			int at = pos + (p * 3 + 2) * 4;
			int c = FONT_COLOURS[p];
			// Stored little-endian, the same byte order W.u32 uses for the rest of the palette.
			b[at] = (byte) c;
			b[at + 1] = (byte) (c >> 8);
			b[at + 2] = (byte) (c >> 16);
			b[at + 3] = (byte) (c >> 24);
		}
		return b;
	}

	/** Byte offset of the first palette colour of a sprite blob (flags 0x01000000, 8-bit offsets). */
	static int paletteOffset(byte[] b)
	{
		// Walks the layout Spr.bytes writes for a blob without flag 0x400. It is 6 bytes of
		// version and flags, then 2 bytes per module, 4 per frame-module, 8 per frame (count,
		// start and the 4-byte rect), 5 per aframe and 4 per anim. Any change to that layout must
		// be mirrored here, or the font palettes get patched at the wrong bytes.
		int off = 6;
		int nm = u16(b, off); off += 2 + nm * 2;
		int nfm = u16(b, off); off += 2 + nfm * 4;
		int nf = u16(b, off); off += 2 + nf * 8;
		int naf = u16(b, off); off += 2 + naf * 5;
		int na = u16(b, off); off += 2 + na * 4;
		return off + 4; // pixel format, palettes, colours
	}

	static int u16(byte[] b, int off)
	{
		return (b[off] & 0xff) | ((b[off + 1] & 0xff) << 8);
	}

	// ------------------------------------------------------------------ strings

	static final String[] PREFIXES = { "MENU_", "HINT_", "STR_", "IGM_", "CAPTION_", "ACH_TTL_" };

	/** Words from a constant name: HINT_LEVEL_COMPLETE -> "Level complete", MENU_MINIGAME0 -> "Minigame 0". */
	static String words(String name)
	{
		String n = name;
		// Description names lose ACH_STR_ and get " achievement" appended: ACH_STR_FIRST_GAME
		// becomes "First game achievement".
		boolean desc = n.startsWith("ACH_STR_");
		if (desc)
			n = n.substring(8);
		for (String p : PREFIXES)
			if (n.startsWith(p) && n.length() > p.length()) {
				n = n.substring(p.length());
				break;
			}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n.length(); i++) {
			char c = n.charAt(i);
			if (c == '_') {
				sb.append(' ');
				continue;
			}
			// A space goes between a letter and the digit after it, but not between two digits:
			// MENU_MINIGAME10 becomes "Minigame 10".
			if (Character.isDigit(c) && i > 0 && Character.isLetter(n.charAt(i - 1)))
				sb.append(' ');
			// The first character keeps its case; every later one is lowercased.
			sb.append(sb.length() == 0 ? c : Character.toLowerCase(c));
		}
		// trim drops the spaces that leading or trailing underscores produce.
		String s = sb.toString().trim();
		if (desc)
			s = s + " achievement";
		return s;
	}

	static byte[] strings(String cls)
	{
		int n;
		try {
			n = Class.forName(PKG + cls).getDeclaredField("NUM_STRINGS").getInt(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		String[] text = new String[n];
		String[] from = new String[n];
		try {
			for (Field f : Class.forName(PKG + cls).getDeclaredFields()) {
				if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers()))
					continue;
				String name = f.getName();
				// NUM_STRINGS and ID never become text, even when their values fall inside the
				// range.
				if (name.equals("NUM_STRINGS") || name.equals("ID"))
					continue;
				f.setAccessible(true);
				int id = f.getInt(null);
				// Constants outside 0..n-1 get no slot.
				if (id < 0 || id >= n)
					continue;
				// ACHIEVEMENT shares its value with a real slot: the other name wins
				if (from[id] != null && name.equals("ACHIEVEMENT"))
					continue;
				// Otherwise the first name seen keeps the slot. getDeclaredFields promises no
				// order, so when two names other than ACHIEVEMENT share a value, which one wins is
				// not fixed.
				if (from[id] != null && !from[id].equals("ACHIEVEMENT"))
					continue;
				from[id] = name;
				text[id] = words(name);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		W w = new W();
		w.u16(n);
		for (int i = 0; i < n; i++) {
			// Slots that no constant names are written as empty strings, so the table always has
			// exactly NUM_STRINGS entries.
			byte[] b = (text[i] == null ? "" : text[i]).getBytes(StandardCharsets.UTF_8);
			// The length prefix is the UTF-8 byte count, not the character count.
			w.u16(b.length).bytes(b);
		}
		return w.get();
	}

	// ------------------------------------------------------------------ menu layout

	/*
	 * Item meanings (screen 480 x 320; x,y = anchor point for text items, top-left for the rest;
	 * w,h = the item box). Text items with param -1 get their text from the code.
	 *
	 * 5 MAINMENU (training menu): 0 full-screen background, 1 top band, 2 top line, 3 title text,
	 *   5 bottom band, 6 bottom line, 7 left soft key text; 12..18 row boxes, 19..25 row
	 *   texts (FONT2, centred on the row), 26..32 row highlights (translucent, drawn before
	 *   the text); rows and highlights are MENUITEMs that the code draws only for its rows; 4, 8..11, 33 unused (size 0).
	 * 7 LOADING: 0 background, 1 bottom band, 2/3 lines, 5 hint box, 9 hint title, 10 hint text
	 *   (FONT1, multi-line, top-centre anchor), 11 bar background, 12 bar fill at full width (fill
	 *   w * percent / 100), 21 "Loading" title (static STR_GENERAL STR_LOADING); others size 0.
	 * 35 BK (generic page): 0 top band, 1 title, 2 SELECTE_BOTTOM_YES used as the body text box
	 *   (FONT1, top-left anchor at x,y, wrap to w), 4/5 soft keys, 8 bottom band; others size 0.
	 * 54 IGM_MINIGAME: 0 panel, 1 title (static STR_MINIGAME IGM_TITLE), 4/5 soft keys,
	 *   6..11 option rows (FONT2 centred; the row box for a highlight), 2, 3, 12 size 0.
	 * 51 CAREERREQUEST (result page): 0 top band, 1 top line, 2 title (-1), 3 bottom band,
	 *   5 left soft key; 6 first score box origin, 7 y = 6.y + 6.h + gap between boxes.
	 * 52, 53, 64: relative to the paint position set by setMenuPaintPosition.
	 *   52: 0 title bar, 1 bottom line (DrawFrameAsItem on this RECT draws it at the given y),
	 *   2 title text, 3 row background (row height = h), 4 row text (y - 3.y = text offset).
	 *   53: 0 background, 1/2 lines, 3 multi-line text, 4 highlight border (param 0 = current
	 *   colour, drawn as an outline).
	 *   64: 0 background (its w/h centre the box), 1 text.
	 * 65/66/67: HUD score boxes at the top left (labels left, values right aligned).
	 */

	static final int R = IMENUSYSTEM.ACTORCLASS_ID_RECT;
	static final int F2 = IMENUSYSTEM.ACTORCLASS_ID_FONT2;
	static final int F1 = IMENUSYSTEM.ACTORCLASS_ID_FONT1;
	static final int NONE = IMENUSYSTEM.ACTORCLASS_ID_MENUITEM;
	/**
	 * Anchor bits as used below: 16 centres horizontally, 32 aligns right, 256 centres vertically
	 * and 512 aligns to the bottom. 0 is the top-left.
	 */
	static final int LEFT_MID = 256, CENTRE = 16, CENTRE_MID = 16 | 256, RIGHT_MID = 32 | 256;
	static final int BOTTOM = 512, RIGHT_BOTTOM = 32 | 512;

	static final int C_BG = 0xFF1E4A2E, C_BAND = 0xFF10301A, C_LINE = 0xFFFFC000;
	/**
	 * Colours are ARGB. An alpha below 0xFF makes the rows, highlights and boxes translucent.
	 */
	static final int C_ROW = 0xC0204060, C_HL = 0x80FFC000, C_BOX = 0xC0203040;

	/** One item: class, x, y, w, h, param, anchor. */
	static int[] it(int cls, int x, int y, int w, int h, int param, int anchor)
	{
		// The palette byte is always 0.
		return new int[] { cls, x, y, w, h, param, anchor, 0 };
	}

	static int[] rect(int x, int y, int w, int h, int argb)
	{
		return it(R, x, y, w, h, argb, 0);
	}

	static int[] text(int cls, int x, int y, int w, int h, int anchor)
	{
		return it(cls, x, y, w, h, -1, anchor);
	}

	static int str(int pack, int id)
	{
		// The pack id goes in the high 16 bits and the string id in the low 16, so str(2, 7) =
		// 0x20007.
		return (pack << 16) | id;
	}

	/**
	 * Every unset item shares this one array, and nothing modifies it. Its MENUITEM class with
	 * size 0 marks an empty slot.
	 */
	static final int[] EMPTY = it(NONE, 0, 0, 0, 0, 0, 0);

	static int[][] scene(int n)
	{
		int[][] s = new int[n][];
		for (int i = 0; i < n; i++)
			s[i] = EMPTY;
		return s;
	}

	static int[][] sceneMainMenu()
	{
		int[][] s = scene(IMENUSYSTEM.MENU_PGMAINMENU_ITEM_NUMBER);
		s[IMENUSYSTEM.MENU_PGMAINMENU_MMSPLASHBG] = rect(0, 0, 480, 320, C_BG);
		s[IMENUSYSTEM.MENU_PGMAINMENU_MMSPLASHBG_TOP] = rect(0, 0, 480, 40, C_BAND);
		s[IMENUSYSTEM.MENU_PGMAINMENU_MMFRAME_TOP] = rect(0, 40, 480, 2, C_LINE);
		s[IMENUSYSTEM.MENU_PGMAINMENU_STRMAINMENU_TITLE] = text(F2, 240, 20, 400, 30, CENTRE_MID);
		s[IMENUSYSTEM.MENU_PGMAINMENU_MMSPLASHBG_BOTTOM] = rect(0, 290, 480, 30, C_BAND);
		s[IMENUSYSTEM.MENU_PGMAINMENU_MMFRAME_BOTTOM] = rect(0, 288, 480, 2, C_LINE);
		s[IMENUSYSTEM.MENU_PGMAINMENU_SOFTKEY_LEFT] = text(F2, 8, 312, 120, 20, BOTTOM);
		for (int i = 0; i < 7; i++) {
			// Rows 28 px high placed every 32 px leave a 4 px gap. The seventh row spans 248..276,
			// above the bottom line at 288.
			int y = 56 + 32 * i;
			s[IMENUSYSTEM.MENU_PGMAINMENU_MMITEM0 + i] = it(NONE, 120, y, 240, 28, C_ROW, 0);
			// The text is centred on its row: x 240 = 120 + 240 / 2, and y is the row top plus 14.
			s[IMENUSYSTEM.MENU_PGMAINMENU_MMITEMTEXT0 + i] = text(F2, 240, y + 14, 240, 28, CENTRE_MID);
			s[IMENUSYSTEM.MENU_PGMAINMENU_MMITEMHL0 + i] = it(NONE, 120, y, 240, 28, C_HL, 0);
		}
		return s;
	}

	static int[][] sceneLoading()
	{
		int[][] s = scene(IMENUSYSTEM.MENU_PGLOADING_ITEM_NUMBER);
		s[IMENUSYSTEM.MENU_PGLOADING_MMSPLASHBG_TOP] = rect(0, 0, 480, 320, C_BG);
		s[IMENUSYSTEM.MENU_PGLOADING_MMSPLASHBG_BOTTOM] = rect(0, 290, 480, 30, C_BAND);
		s[IMENUSYSTEM.MENU_PGLOADING_LDFRAME_TOP] = rect(0, 40, 480, 2, C_LINE);
		s[IMENUSYSTEM.MENU_PGLOADING_LDFRAME_DOWN] = rect(0, 288, 480, 2, C_LINE);
		s[IMENUSYSTEM.MENU_PGLOADING_LDHITBG] = rect(40, 84, 400, 130, C_BOX);
		s[IMENUSYSTEM.MENU_PGLOADING_LDGAMEHINTTITLE] = text(F2, 240, 96, 380, 16, CENTRE);
		s[IMENUSYSTEM.MENU_PGLOADING_LDGAMEHINTTEXT] = text(F1, 240, 124, 380, 84, CENTRE);
		s[IMENUSYSTEM.MENU_PGLOADING_LDLOADBARBG] = rect(90, 240, 300, 12, 0xFF606060);
		// The fill sits 2 px inside the bar background on every side (90 + 2, 300 - 4), so a full
		// fill leaves the border visible. At 50 % the fill is 148 px wide.
		s[IMENUSYSTEM.MENU_PGLOADING_LDLOADBAR_FILL] = rect(92, 242, 296, 8, C_LINE);
		s[IMENUSYSTEM.MENU_PGLOADING_LDLOADING_TITLE] = it(F2, 240, 20, 400, 30,
				str(STR_GENERAL.ID, STR_GENERAL.STR_LOADING), CENTRE_MID);
		return s;
	}

	static int[][] sceneBk()
	{
		int[][] s = scene(IMENUSYSTEM.MENU_PGBK_ITEM_NUMBER);
		s[IMENUSYSTEM.MENU_PGBK_FRAME_TOP] = rect(0, 0, 480, 40, C_BAND);
		s[IMENUSYSTEM.MENU_PGBK_TITLE] = text(F2, 240, 20, 400, 30, CENTRE_MID);
		// body text box of the page
		s[IMENUSYSTEM.MENU_PGBK_SELECTE_BOTTOM_YES] = text(F1, 20, 56, 440, 220, 0);
		s[IMENUSYSTEM.MENU_PGBK_SOFTKEY_LEFT] = text(F2, 8, 312, 120, 20, BOTTOM);
		s[IMENUSYSTEM.MENU_PGBK_SOFTKEY_RIGHT] = text(F2, 472, 312, 120, 20, RIGHT_BOTTOM);
		s[IMENUSYSTEM.MENU_PGBK_FRAME_BOTTOM] = rect(0, 290, 480, 30, C_BAND);
		return s;
	}

	static int[][] sceneIgmMinigame()
	{
		int[][] s = scene(IMENUSYSTEM.MENU_PGIGM_MINIGAME_ITEM_NUMBER);
		s[IMENUSYSTEM.MENU_PGIGM_MINIGAME_FRAME_TOP] = rect(120, 60, 240, 200, 0xE0102030);
		s[IMENUSYSTEM.MENU_PGIGM_MINIGAME_TITLE] = it(F2, 240, 82, 220, 24,
				str(STR_MINIGAME.ID, STR_MINIGAME.IGM_TITLE), CENTRE_MID);
		s[IMENUSYSTEM.MENU_PGIGM_MINIGAME_SOFTKEY_LEFT] = text(F2, 8, 312, 120, 20, BOTTOM);
		s[IMENUSYSTEM.MENU_PGIGM_MINIGAME_SOFTKEY_RIGHT] = text(F2, 472, 312, 120, 20, RIGHT_BOTTOM);
		for (int i = 0; i < 6; i++)
			s[IMENUSYSTEM.MENU_PGIGM_MINIGAME_ITEMPOS0 + i] = text(F2, 240, 120 + 24 * i, 200, 22, CENTRE_MID);
		return s;
	}

	static int[][] sceneRequest()
	{
		int[][] s = scene(IMENUSYSTEM.MENU_PGCAREERREQUEST_ITEM_NUMBER);
		s[IMENUSYSTEM.MENU_PGCAREERREQUEST_SPLASHBG_TOP] = rect(0, 0, 480, 36, C_BAND);
		s[IMENUSYSTEM.MENU_PGCAREERREQUEST_FRAME_TOP] = rect(0, 36, 480, 2, C_LINE);
		s[IMENUSYSTEM.MENU_PGCAREERREQUEST_TITLE] = text(F2, 240, 18, 400, 30, CENTRE_MID);
		s[IMENUSYSTEM.MENU_PGCAREERREQUEST_SPLASHBG_BOTTOM] = rect(0, 290, 480, 30, C_BAND);
		s[IMENUSYSTEM.MENU_PGCAREERREQUEST_SOFTKEY_LEFT] = text(F2, 8, 312, 120, 20, BOTTOM);
		// first score box origin; the next position's y - (y + h) = 6 px gap between boxes
		s[IMENUSYSTEM.MENU_PGCAREERREQUEST_QUESTPOS] = it(NONE, 60, 44, 360, 20, 0, 0);
		s[IMENUSYSTEM.MENU_PGCAREERREQUEST_UNLOCKPOS] = it(NONE, 60, 70, 360, 20, 0, 0);
		return s;
	}

	static int[][] sceneRequestItem()
	{
		int[][] s = scene(IMENUSYSTEM.MENU_PGCAREERREQUESTITEM_ITEM_NUMBER);
		s[IMENUSYSTEM.MENU_PGCAREERREQUESTITEM_FRAMETOP] = rect(0, 0, 360, 18, 0xFF3A5A8A);
		s[IMENUSYSTEM.MENU_PGCAREERREQUESTITEM_FRAMEBOTTOM] = rect(0, 38, 360, 2, C_LINE);
		s[IMENUSYSTEM.MENU_PGCAREERREQUESTITEM_TITLE] = text(F2, 8, 9, 344, 18, LEFT_MID);
		s[IMENUSYSTEM.MENU_PGCAREERREQUESTITEM_ITEMBG] = rect(0, 20, 360, 18, C_BOX);
		// Right-aligned 8 px in from the right edge of the 360 px row.
		s[IMENUSYSTEM.MENU_PGCAREERREQUESTITEM_ITEMCONTENT] = text(F2, 352, 29, 344, 18, RIGHT_MID);
		return s;
	}

	static int[][] sceneRequestUnlock()
	{
		int[][] s = scene(IMENUSYSTEM.MENU_PGCAREERREQUESTUNLOCKITEM_ITEM_NUMBER);
		s[IMENUSYSTEM.MENU_PGCAREERREQUESTUNLOCKITEM_ITEMBG] = rect(0, 0, 360, 64, C_BOX);
		s[IMENUSYSTEM.MENU_PGCAREERREQUESTUNLOCKITEM_FRAMEUP] = rect(0, 0, 360, 2, C_LINE);
		s[IMENUSYSTEM.MENU_PGCAREERREQUESTUNLOCKITEM_FRAMEDOWN] = rect(0, 62, 360, 2, C_LINE);
		s[IMENUSYSTEM.MENU_PGCAREERREQUESTUNLOCKITEM_CONTENT] = text(F2, 180, 32, 340, 60, CENTRE_MID);
		s[IMENUSYSTEM.MENU_PGCAREERREQUESTUNLOCKITEM_HILIGHT] = rect(0, 0, 360, 64, 0);
		return s;
	}

	static int[][] sceneCongratulation()
	{
		int[][] s = scene(IMENUSYSTEM.MENU_PGCAREERREQUESTCONGRATULATION_ITEM_NUMBER);
		s[IMENUSYSTEM.MENU_PGCAREERREQUESTCONGRATULATION_CONGBG] = rect(0, 0, 360, 40, 0xC0406020);
		s[IMENUSYSTEM.MENU_PGCAREERREQUESTCONGRATULATION_CONTENT] = text(F2, 180, 20, 340, 36, CENTRE_MID);
		return s;
	}

	static int[][] sceneScore1()
	{
		int[][] s = scene(IMENUSYSTEM.MENU_PGMINIGAMESCORE1_ITEM_NUMBER);
		s[IMENUSYSTEM.MENU_PGMINIGAMESCORE1_SCOREBG1] = rect(4, 4, 160, 20, 0xA0000000);
		s[IMENUSYSTEM.MENU_PGMINIGAMESCORE1_SCOREBG2] = rect(4, 26, 160, 20, 0xA0000000);
		s[IMENUSYSTEM.MENU_PGMINIGAMESCORE1_TITLE1] = text(F2, 10, 14, 70, 20, LEFT_MID);
		s[IMENUSYSTEM.MENU_PGMINIGAMESCORE1_TITLE2] = text(F2, 10, 36, 70, 20, LEFT_MID);
		s[IMENUSYSTEM.MENU_PGMINIGAMESCORE1_CONTENT1] = text(F2, 158, 14, 80, 20, RIGHT_MID);
		s[IMENUSYSTEM.MENU_PGMINIGAMESCORE1_CONTENT2] = text(F2, 158, 36, 80, 20, RIGHT_MID);
		return s;
	}

	static int[][] sceneScore2()
	{
		int[][] s = scene(IMENUSYSTEM.MENU_PGMINIGAMESCORE2_ITEM_NUMBER);
		s[IMENUSYSTEM.MENU_PGMINIGAMESCORE2_SCOREBG] = rect(4, 4, 160, 20, 0xA0000000);
		s[IMENUSYSTEM.MENU_PGMINIGAMESCORE2_TITLE] = text(F2, 10, 14, 90, 20, LEFT_MID);
		s[IMENUSYSTEM.MENU_PGMINIGAMESCORE2_CONTENT] = text(F2, 158, 14, 60, 20, RIGHT_MID);
		return s;
	}

	static int[][] sceneScore3()
	{
		int[][] s = scene(IMENUSYSTEM.MENU_PGMINIGAMESCORE3_ITEM_NUMBER);
		s[IMENUSYSTEM.MENU_PGMINIGAMESCORE3_SCOREBG1] = rect(4, 4, 160, 20, 0xA0000000);
		s[IMENUSYSTEM.MENU_PGMINIGAMESCORE3_TITLE] = text(F2, 10, 14, 70, 20, LEFT_MID);
		s[IMENUSYSTEM.MENU_PGMINIGAMESCORE3_TIME] = text(F2, 158, 14, 80, 20, RIGHT_MID);
		return s;
	}

	static byte[] menus()
	{
		int[][][] scenes = new int[IMENUSYSTEM.TOTAL_SCENE][][];
		scenes[IMENUSYSTEM.MENU_PGMAINMENU] = sceneMainMenu();
		scenes[IMENUSYSTEM.MENU_PGLOADING] = sceneLoading();
		scenes[IMENUSYSTEM.MENU_PGBK] = sceneBk();
		scenes[IMENUSYSTEM.MENU_PGIGM_MINIGAME] = sceneIgmMinigame();
		scenes[IMENUSYSTEM.MENU_PGCAREERREQUEST] = sceneRequest();
		scenes[IMENUSYSTEM.MENU_PGCAREERREQUESTITEM] = sceneRequestItem();
		scenes[IMENUSYSTEM.MENU_PGCAREERREQUESTUNLOCKITEM] = sceneRequestUnlock();
		scenes[IMENUSYSTEM.MENU_PGCAREERREQUESTCONGRATULATION] = sceneCongratulation();
		scenes[IMENUSYSTEM.MENU_PGMINIGAMESCORE1] = sceneScore1();
		scenes[IMENUSYSTEM.MENU_PGMINIGAMESCORE2] = sceneScore2();
		scenes[IMENUSYSTEM.MENU_PGMINIGAMESCORE3] = sceneScore3();
		W w = new W();
		// The scene count and each item count are single bytes, so both must stay at or below 255.
		// Scenes with no builder are written with 0 items.
		w.u8(scenes.length);
		for (int[][] sc : scenes) {
			if (sc == null) {
				w.u8(0);
				continue;
			}
			w.u8(sc.length);
			for (int[] i : sc)
				w.u8(i[0]).u16(i[1]).u16(i[2]).u16(i[3]).u16(i[4]).u32(i[5]).u16(i[6]).u8(i[7]);
		}
		return w.get();
	}

	// ------------------------------------------------------------------ MAP_ARRAY (/i entry 2)

	static byte[] map;

	static void bytes(int at, int... v)
	{
		for (int i = 0; i < v.length; i++)
			map[2 * at + i] = (byte) v[i];
	}

	static void shorts(int at, int... v)
	{
		for (int i = 0; i < v.length; i++) {
			map[2 * at + 2 * i] = (byte) v[i];
			map[2 * at + 2 * i + 1] = (byte) (v[i] >> 8);
		}
	}

	/** Row r of a ready-frame table: t ticks spread over 5 aframe durations (0 = skipped). */
	static int[] spread(int t)
	{
		// Spreads t over 5 slots, with the remainder going to the last slots. t = 7 gives 1, 1, 1,
		// 2, 2, and t = 3 gives 0, 0, 1, 1, 1.
		int[] r = new int[5];
		for (int i = 0; i < 5; i++)
			r[i] = t / 5 + (4 - i < t % 5 ? 1 : 0);
		return r;
	}

	static int[] rows(int[][] t)
	{
		int n = 0;
		for (int[] r : t)
			n += r.length;
		int[] o = new int[n];
		n = 0;
		for (int[] r : t)
			for (int v : r)
				o[n++] = v;
		return o;
	}

	static byte[] mapArray()
	{
		// Table indices count 16-bit units, so a table at index i starts at byte 2i, for byte and
		// short tables alike. The ground-loss table must have the highest index. The 22 bytes
		// after its start hold up to 11 shorts, and a table placed beyond them would throw.
		map = new byte[2 * IArrays.MAP_COURT_HIT_GROUND_LOSS_ENERGY + 2 * 11];
		// byte[] tables
		bytes(IArrays.MAP_SERVE_SPEED_STRENGTH_PER, 0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100);
		bytes(IArrays.MAP_LOWSMASH_B_SPEED_PER, 80, 85, 90, 95, 100);
		bytes(IArrays.MAP_STRIKE_V1_B_SPEED_PER, 90, 92, 95, 97, 100);
		bytes(IArrays.MAP_STRIKE_2_B_SPEED_PER, 90, 92, 95, 97, 100);
		bytes(IArrays.MAP_STRIKE_V1_C_SPEED_PER, 85, 87, 90, 92, 95);
		bytes(IArrays.MAP_STRIKE_2_C_SPEED_PER, 85, 87, 90, 92, 95);
		bytes(IArrays.MAP_STRIKE_V1_D_SPEED_PER, 80, 82, 85, 87, 90);
		bytes(IArrays.MAP_STRIKE_2_D_SPEED_PER, 80, 82, 85, 87, 90);
		// zIndex 0..14: first fall 0-4, rise 5-8, second fall 9-13, 14 = end of route
		bytes(IArrays.MAP_STRIKE_ZONE_ZTYPE, 1, 2, 3, 3, 4, 4, 5, 5, 5, 6, 5, 5, 0, 0, 0);
		bytes(IArrays.MAP_PLAYER_HAND_LR, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1);
		bytes(IArrays.MAP_NPC_ATTRIBUTE_ATTACK_LEVEL_REVISE, 0, 0, 0);
		int[][] start = new int[3][5], stop = new int[3][5];
		for (int c = 0; c < 3; c++)
			for (int f = 0; f < 5; f++) {
				start[c][f] = IGamePlay.MOVE_START_VELOCITY_PERCENTAGE;
				stop[c][f] = IGamePlay.MOVE_STOP_VELOCITY_PERCENTAGE;
			}
		bytes(IArrays.MAP_MOVE_START_SPEED_PERCENTAGE, rows(start));
		bytes(IArrays.MAP_MOVE_STOP_SPEED_PERCENTAGE, rows(stop));
		int[][] ready = new int[16][];
		for (int r = 0; r < 16; r++)
			ready[r] = spread(Math.max(r - 1, 0));
		bytes(IArrays.MAP_STRIKE_READY_FRAMES, rows(ready));
		bytes(IArrays.MAP_STRIKE_READY_FRAMES_2, rows(ready));
		int[][] readyB = new int[5][];
		for (int r = 0; r < 5; r++)
			readyB[r] = spread(r);
		bytes(IArrays.MAP_STRIKE_READY_FRAMES_B, rows(readyB));
		int[][] release = new int[5][];
		for (int t = 0; t < 5; t++)
			release[t] = new int[] { -10, -5, 0, 5, 10, 10, 5, 0 };
		// Eight signed percentages per row, the same for all 5 rows. The negative values are
		// stored through the two's complement cut in bytes().
		bytes(IArrays.MAP_STRIKE_SPEED_BY_RELEASE_KEY, rows(release));
		// [court 3][inertia row 4][footwork 5][stop-anim aframe 4]
		int[][] inertiaRow = { { 1, 1, 1, 1 }, { 1, 1, 2, 2 }, { 2, 2, 2, 2 }, { 2, 2, 3, 3 } };
		int[][] inertia = new int[3 * 4 * 5][];
		for (int c = 0; c < 3; c++)
			for (int r = 0; r < 4; r++)
				for (int f = 0; f < 5; f++)
					inertia[(c * 4 + r) * 5 + f] = inertiaRow[r];
		bytes(IArrays.MAP_INERTIA_FOOT_FRAMES, rows(inertia));
		// short[] tables
		shorts(IArrays.MAP_MOVE_LEFT_RIGHT_SPEED, 3000, 3500, 4000, 4500, 5000);
		shorts(IArrays.MAP_MOVE_FORWARD_SPEED, 3000, 3500, 4000, 4500, 5000);
		shorts(IArrays.MAP_MOVE_BACK_SPEED, 2500, 2800, 3100, 3400, 3700);
		shorts(IArrays.MAP_MOVE_LEAN_FORWARD_SPEED, 2100, 2450, 2800, 3150, 3500);
		shorts(IArrays.MAP_MOVE_LEAN_BACK_SPEED, 1800, 2000, 2200, 2400, 2600);
		shorts(IArrays.MAP_LOWSMASH_A_SPEED, 18000, 19000, 20000, 21000, 22000);
		shorts(IArrays.MAP_MAX_STRIKE_V1_SPEED, 22000, 24000, 26000, 28000, 30000);
		shorts(IArrays.MAP_MIN_A_STRIKE_V1_SPEED, 16000, 17000, 18000, 19000, 20000);
		shorts(IArrays.MAP_MAX_STRIKE_2_SPEED, 21000, 23000, 25000, 27000, 29000);
		shorts(IArrays.MAP_MIN_A_STRIKE_2_SPEED, 16000, 17000, 18000, 19000, 20000);
		shorts(IArrays.MAP_MIN_SERVE_SPEED, 20000, 21000, 22000, 23000, 24000);
		shorts(IArrays.MAP_STRIKE_X_GAP, 2200, 2400, 2585, 2800, 3000);
		shorts(IArrays.MAP_STRIKE_Z_GAP, 1500, 1750, 2000, 2250, 2500);
		shorts(IArrays.MAP_STRIKE_X_GAP_STEP, 0, 0, 0, 0, 0);
		// first matching row r (ticks <= value) picks the stop inertia
		shorts(IArrays.MAP_INERTIA_FOOT_DIST, rows(new int[][] { { 3, 3, 3, 3, 3 }, { 8, 8, 8, 8, 8 },
				{ 16, 16, 16, 16, 16 }, { 10000, 10000, 10000, 10000, 10000 } }));
		// int[] tables, stored as u16
		shorts(IArrays.MAP_MAX_SERVE_SPEED, 30000, 33000, 36000, 39000, 42000);
		shorts(IArrays.MAP_MAX_SMASH_SPEED, 28000, 29000, 30000, 31000, 32000);
		shorts(IArrays.MAP_MIN_A_SMASH_SPEED, 20000, 21000, 22000, 23000, 24000);
		// ground energy loss % x, y, z, read by CTennis.a_loadCourt: a bounce keeps 90 %, so a machine
		// ball peaking at 2 m still rebounds past the 1600 strike height
		shorts(IArrays.MAP_COURT_HIT_GROUND_LOSS_ENERGY, 10, 10, 10);
		return map;
	}

	// ------------------------------------------------------------------ achievements (/i entry 3)

	static byte[] achievements()
	{
		int n = count("achievement", "ACH_TTL_");
		W w = new W();
		// Unlike the rest of the data, this table is big-endian. The count is the largest ACH_TTL_
		// value of the achievement class plus one.
		w.be16(n);
		for (int a = 0; a < n; a++) {
			// Each achievement takes 11 bytes: u16 0, title string id, description id, gold, u16 0
			// and a one-byte tag.
			w.be16(0);
			// Title and description ids are taken as consecutive runs starting at
			// ACH_TTL_FIRST_GAME and ACH_STR_FIRST_GAME in STR_GENERAL.
			w.be16(STR_GENERAL.ACH_TTL_FIRST_GAME + a);
			w.be16(STR_GENERAL.ACH_STR_FIRST_GAME + a);
			w.be16(10 + 10 * (a % 10)); // gold 10..100
			w.be16(0);
			w.u8(0x00); // tag 0: boolean condition
		}
		return w.get();
	}

	// ------------------------------------------------------------------ level data (/s6 2..21)

	static final int LEVELS = 5;

	/** Minigame 0, serve. Targets alternate x 7000 / 11170 at z 12400. */
	static int[] serveLevel(int L)
	{
		int[] pass = { 150, 200, 250, 300, 350 };
		int[] radius = { 800, 700, 650, 600, 550 };
		int[] moveSec = { 0, 3, 3, 2, 2 };
		int[] barrierSec = { -1, -1, 3, 3, 2 };
		List<Integer> d = new ArrayList<Integer>();
		add(d, pass[L], 5, 50, 0, 2, radius[L], 5);   // passPoint, ballNum, basePoint, powerBase, dSpeed, radius, circles
		add(d, 100, 60, 40, 20, 10);                   // circlePoint, ring 0 = centre
		add(d, 1500, 2400, 6);                          // barrierL, barrierW, layoutNum (>= ballNum + 1)
		// Six layouts, one more than the five balls. Each is a target (start x, z, end x, z,
		// seconds, then 0 when static or 1 when moving) followed by a barrier in the same form. A
		// barrier with -1 seconds is absent.
		for (int k = 0; k < 6; k++) {
			int x = (k & 1) == 0 ? 7000 : 11170;
			if (moveSec[L] == 0)
				add(d, x, 12400, x, 12400, 0, 0);
			else
				add(d, x - 800, 12400, x + 800, 12400, moveSec[L], 1);
			if (barrierSec[L] < 0)
				add(d, 0, 16500, 0, 16500, -1, 0);
			else
				add(d, x - 1500, 16500, x + 1500, 16500, barrierSec[L], 1);
		}
		return ints(d);
	}

	/** Minigame 1, power: tanks on three lanes. */
	static int[] powerLevel(int L)
	{
		List<Integer> d = new ArrayList<Integer>();
		add(d, 3 + L, 20, 100, 100, 1000, 10, 0);       // tankNum, dPower, base, powerShot, maxTime, dTime, dPowerShot
		add(d, 6500, 9085, 11670);                      // lanes
		// The pitch interval shortens by 100 per level, from 2500 down to 2100.
		pitch(d, 2500 - 100 * L, 2000, 3000, 26000, 29000);
		add(d, 1200, 2000, 3);                          // tankL, tankW, layouts
		add(d, 4000, 300 + 50 * L);
		add(d, 3000, 350 + 50 * L);
		add(d, 2000, 400 + 50 * L);
		return ints(d);
	}

	/** Minigames 2 (accuracy) and 4 (volley): check points cycling over three squares. */
	static int[] accuracyLevel(int L, boolean volley)
	{
		int[] pass = { 300, 400, 500, 600, 700 };
		// Squares shrink by 200 per level, from 2600 at level 0 to 1800 at level 4. Each is
		// centred on its point, so at level 4 the first square spans 5600..7400.
		int side = 2600 - 200 * L;
		List<Integer> d = new ArrayList<Integer>();
		add(d, pass[L], 10, 20);                        // passPoint, ballNum, dCombo
		if (volley)
			pitch(d, 2500, 2200, 3000, 23500, 25000);
		else
			pitch(d, 2500 - 100 * L, 2500, 3500, 25500, 28000);
		add(d, 60, 3);                                  // opacity, areaNum
		int[][] centre = { { 6500, 8000 }, { 11670, 8000 }, { 9085, 11900 } };
		int[] points = { 100, 100, 150 };
		for (int a = 0; a < 3; a++)
			add(d, centre[a][0] - side / 2, centre[a][1] - side / 2, side, side, a, a, points[a]);
		return ints(d);
	}

	/** Pitch block: interval, heights, machine (9085, 1000, 8000), two 50/50 rows. */
	static void pitch(List<Integer> d, int interval, int minH, int maxH, int z1, int z2)
	{
		// Seven values: interval, min and max height, the machine position 9085, 1000, 8000, and
		// the row count 2 that the two following rows fill.
		add(d, interval, minH, maxH, 9085, 1000, 8000, 2);
		// Each row is a weight of 50 followed by x1, z1, x2, z2.
		add(d, 50, 6000, z1, 8500, z2);
		add(d, 50, 9700, z1, 12200, z2);
	}

	/** Minigame 3, steps: bonuses then the replace zone, circle by circle. */
	static int[] stepLevel(int L)
	{
		int[] circles = { 2, 2, 3, 3, 4 };
		List<Integer> d = new ArrayList<Integer>();
		add(d, 1000, 0, 0);                             // freezeTime, dCombo, faultPoint
		add(d, 0, 0, 900, 900, 2);                      // bonus: -, -, length, width, direction
		add(d, 0, 200, 0, 120, 120, 120);               // active / inactive RGB
		add(d, 9085, 0, 30185, 1500, 1500, 2);          // replace zone
		add(d, circles[L]);
		// Each circle takes 23 values: the 3-value header and four rows of 5, matching probNum 4.
		// Level 0 therefore holds 21 + 2 x 23 = 67 values.
		for (int c = 0; c < circles[L]; c++) {
			add(d, 20000 - 1000 * L, 3, 4);             // time limit ms, bonusCount, probNum
			add(d, 25, 5500, 20000, 7000, 22000);
			add(d, 25, 11000, 20000, 12600, 22000);
			add(d, 25, 5500, 26000, 7000, 28000);
			add(d, 25, 11000, 26000, 12600, 28000);
		}
		return ints(d);
	}

	static void add(List<Integer> d, int... v)
	{
		for (int x : v)
			d.add(x);
	}

	static int[] ints(List<Integer> d)
	{
		int[] o = new int[d.size()];
		for (int i = 0; i < o.length; i++)
			o[i] = d.get(i);
		return o;
	}

	/** Data block and pointer table (element index of each level) for one minigame. */
	static byte[][] levelBlock(int mg)
	{
		W data = new W(), ptr = new W();
		int at = 0;
		for (int L = 0; L < LEVELS; L++) {
			int[] v;
			switch (mg) {
			case 0: v = serveLevel(L); break;
			case 1: v = powerLevel(L); break;
			case 2: v = accuracyLevel(L, false); break;
			case 3: v = stepLevel(L); break;
			default: v = accuracyLevel(L, true); break;
			}
			// The pointer holds the element index where the level starts, not a byte offset; each
			// element is 2 bytes. Every serve level is 87 values long, so its pointers are 0, 87,
			// 174, 261 and 348.
			ptr.u16(at);
			for (int x : v)
				data.u16(x);
			at += v.length;
		}
		return new byte[][] { data.get(), ptr.get() };
	}

	static final int[] TUTORIAL_PAGES = { ILEVEL.MINIGAME0_TUTORIAL_NUM, ILEVEL.MINIGAME1_TUTORIAL_NUM,
			ILEVEL.MINIGAME2_TUTORIAL_NUM, ILEVEL.MINIGAME3_TUTORIAL_NUM, ILEVEL.MINIGAME4_TUTORIAL_NUM };

	static byte[][] pack6()
	{
		byte[][] e = new byte[PAK_SPRITES6.NUM_SPRITES][];
		e[PAK_SPRITES6.SPR_MINIGAME] = minigame();
		e[PAK_SPRITES6.SPR_TARGET_EAREA] = targetArea();
		for (int mg = 0; mg < CTraining.MINGAME_NUM; mg++) {
			byte[][] b = levelBlock(mg);
			// The BLV, OFF, IDX and OFF slots step by 2 per minigame. Every PAK_SPRITES6 slot
			// below NUM_SPRITES must be set here or by the two sprites above, because pack()
			// cannot take a null entry.
			e[PAK_SPRITES6.BLV_MINIGAME0 + 2 * mg] = b[0];
			e[PAK_SPRITES6.OFF_MINIGAME0 + 2 * mg] = b[1];
			// The tutorial index entry holds only the page count, and its offset entry is a single
			// 0.
			e[PAK_SPRITES6.IDX_TUTORIAL0 + 2 * mg] = new W().u16(TUTORIAL_PAGES[mg]).get();
			e[PAK_SPRITES6.OFF_TUTORIAL0 + 2 * mg] = new W().u16(0).get();
		}
		return e;
	}

	// ------------------------------------------------------------------ sounds

	static byte[] silentWav(int rate, int samples)
	{
		W w = new W();
		// 16-bit mono uses 2 bytes per sample. 1600 samples give 3200 data bytes and, with the
		// 44-byte header, a 3244-byte file.
		int data = samples * 2;
		// The RIFF size counts everything after this field: the 36 header bytes still to come plus
		// the data.
		w.bytes("RIFF".getBytes(StandardCharsets.US_ASCII)).u32(36 + data);
		w.bytes("WAVE".getBytes(StandardCharsets.US_ASCII));
		// Format 1 (PCM), 1 channel, byte rate = rate x 2, block align 2, 16 bits per sample.
		w.bytes("fmt ".getBytes(StandardCharsets.US_ASCII)).u32(16).u16(1).u16(1).u32(rate).u32(rate * 2).u16(2).u16(16);
		w.bytes("data".getBytes(StandardCharsets.US_ASCII)).u32(data);
		w.bytes(new byte[data]);
		return w.get();
	}
}
