/*
 * Loads a binary sprite description (modules, frame modules, frames, animation frames, animations,
 * palettes and encoded pixels) from a byte array and decodes palette-indexed module pixels to
 * ARGB. It paints by walking from animation frame to frame, from frame to frame module, and from
 * frame module to module, combining flip and rotation flags with XOR at each level. Drawing goes
 * through the static Graphics _gTarget, so SetGraphics, or an overload that takes a Graphics, must
 * run before painting. The static _operation switch lets the same walk collect a bounding
 * rectangle instead of drawing. Decoded modules can be cached as Images per palette, scaled into a
 * round-robin cache, or tracked in static round-robin pools that evict cached images. The class
 * also renders bitmap-font text from frame 0, with palette escapes, alignment and word wrapping,
 * and records line breaks in the static s_linesInfo.
 */
package com.solsatra.android.WT09;

import java.io.UnsupportedEncodingException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class ASprite {
   int[] _PNG_packed_PLTE_CRC;
   int[] _PNG_packed_tRNS_CRC;
   int[] _PNG_packed_IDAT_CRC;
   int[] _PNG_packed_IDAT_ADLER;
   int[] _PNG_packed_IHDR_CRC;
   public static final boolean ALLOWED_SCALING_AND_ALPHA_SIMULTANEITY = true;
   static final boolean DEBUG_ASPRITE = false;
   static final boolean DEBUG_bDbgO = false;
   static final boolean DEBUG_bDbgVM = false;
   static final boolean DEBUG_bErr = false;
   static final boolean DEBUG_bEmu = false;
   static final boolean DEBUG_bDbgModuleUsage = false;
   static final boolean DEBUG_bDbgS = false;
   static final boolean DEBUG_bDbgI = false;
   static final boolean DEF_DEBUG_SPRITE_SCALE = false;
   public static final int SCALED_MODULE_CACHE_NUM_MIN = 1;
   public static final int SCALED_MODULE_CACHE_NUM_MAX = 10;
   public static final int SCALING_FILTER_NEAREST_POINT = 0;
   public static final int SCALING_FILTER_BI_LINEAR = 1;
   public static final int SMD_MODULE_INDEX = 0;
   public static final int SMD_SCALE_FACTOR = 1;
   public static final int SMD_MODULE_WIDTH = 2;
   public static final int SMD_MODULE_HEIGHT = 3;
   public static final int SMD_PALLETTE = 4;
   public static final boolean ALWAYS_USE_NEARESTPOINT_FILTER = false;
   public static final boolean ALWAYS_USE_BILINEAR_FILTER = false;
   public static final int DEF_PERCENT_100 = 100;
   public static final int CACHE_MODE_RGB = 0;
   public static final int CACHE_MODE_IMAGE = 1;
   public static final int DEFAULT_SCALEPOOL_NUM = 10;
   public static final int DEFAULT_SCALEPOOL_MODE = 0;
   public static final int DEFAULT_SCALEPOOL_PRECISION = 0;
   public static final int CACHE_SCALE_PRECISION_DEFAULT = 0;
   public static final int SCALED_MODULE_DATA_SIZE = 5;
   /**
    * Selects bits 16 to 28 of the packed transparency argument that PaintModule receives. Shifted
    * right by 16, these bits give the rotation angle, while the low 16 bits carry the opacity
    * percentage.
    */
   static final int ANGLE_MASK = 536805376;
   private static final int BLEND_TYPE_GRADUAL = 0;
   public static final int DEF_VECTOR_2D_SIZE = 2;
   public static final int DEF_X = 0;
   public static final int DEF_Y = 1;
   public static final int DEF_Z = 2;
   public static final int DEF_W = 3;
   /**
    * The scaling code uses 24.8 fixed point: 256 is 1.0, the integer part is value >> 8 and the
    * fraction is value & 255. For example, 384 is 1.5.
    */
   public static final int DEF_FP24_8_SCALE = 256;
   public static final int DEF_FP24_8_SHIFT = 8;
   public static final int DEF_FP24_8_DEC_MASKCODE = 255;
   private boolean m_enableScale;
   /**
    * Scale in 24.8 fixed point; 256 keeps the original size. GetScaledMDimension multiplies module
    * sizes by it, so 384 turns a 20-pixel width into 30.
    */
   private int m_scaleFactor;
   /**
    * Either SCALING_FILTER_NEAREST_POINT or SCALING_FILTER_BI_LINEAR. InitScaledImageCachePool
    * resets it to nearest point.
    */
   private int m_scalingFilter;
   /**
    * Only one of the two cache arrays is allocated at a time, depending on
    * m_scaledModuleCacheMode. Both are indexed by the same slot number as m_scaledModuleData.
    */
   public int[][] m_scaledModuleRGBCache = (int[][]) null;
   public Image[] m_scaledModuleImageCache = null;
   /**
    * Each slot holds SCALED_MODULE_DATA_SIZE ints, read through the SMD_ indexes: module index,
    * scale factor, scaled width, scaled height and the palette it was decoded with. A module index
    * of -1 marks an empty slot.
    */
   public int[][] m_scaledModuleData = (int[][]) null;
   /**
    * Next slot CacheScaledModule overwrites. It advances modulo m_scaledModuleCacheNum, so the
    * oldest entry is replaced first.
    */
   public int m_indexInCachePool;
   public int debug_cacheHitCount;
   public int debug_cacheCount;
   public boolean m_scaledCachePoolReady = false;
   public int m_scaledModuleCacheMode = 0;
   public int m_scaledModuleCacheNum;
   public int m_scaleCachePrecision = 0;
   /**
    * Shared by every ASprite instance. Each paint call draws into whichever Graphics was set last.
    */
   public static Graphics _gTarget;
   /**
    * When set to OPERATION_COMPUTERECT, PaintModule only widens the static _rect bounds instead of
    * drawing. The Get*Rect methods set it and put it back to OPERATION_DRAW, so painting from
    * another thread in between would draw nothing.
    */
   static int _operation = 0;
   static final int OPERATION_DRAW = 0;
   static final int OPERATION_COMPUTERECT = 1;
   static final int OPERATION_RECORD = 2;
   /**
    * Scratch rectangle used by GetFrameWidth and GetFrameHeight. Its contents are overwritten on
    * every call.
    */
   static int[] s_rect = new int[4];
   /**
    * Bounds gathered during OPERATION_COMPUTERECT, as corner coordinates x1, y1, x2, y2.
    */
   static int _rectX1;
   static int _rectY1;
   static int _rectX2;
   static int _rectY2;
   static final int INDEX_EX_SHIFT = 2;
   static final int INDEX_MASK = 1023;
   static final int INDEX_EX_MASK = 768;
   static final int FLAG_INDEX_EX_MASK = 192;
   /**
    * Flag bits shared by callers, frame modules and animation frames. Each level combines them
    * with XOR, so two flips on the same axis cancel. Bits 0 to 2 also index midp2_flags.
    */
   static final byte FLAG_FLIP_X = 1;
   static final byte FLAG_FLIP_Y = 2;
   static final byte FLAG_ROT_90 = 4;
   static final byte FLAG_USER0 = 16;
   static final byte FLAG_USER1 = 32;
   static final int MAX_MODULE_MAPPINGS = 16;
   static final byte FLAG_OFFSET_FM = 16;
   static final byte FLAG_OFFSET_AF = 32;
   static final byte FLAG_HYPER_FM = 16;
   static final int MIN_TEMP_BUF_SIZE = 40960;
   static final int MAX_TEMP_BUF_SIZE = 40960;
   /**
    * Pixel-format tags read from the module-image header. Load reads palette entries only when the
    * tag equals PIXEL_FORMAT_8888.
    */
   static final short PIXEL_FORMAT_0565 = 25861;
   static final short PIXEL_FORMAT_4444 = 17476;
   static final short PIXEL_FORMAT_1555 = 21781;
   static final short PIXEL_FORMAT_8888 = -30584;
   /**
    * Module types stored in _module_types. Load chooses MD_RECT or MD_FILL_RECT from a 255 or 254
    * marker byte before the module's geometry, and MD_IMAGE otherwise.
    */
   static final int MD_IMAGE = 0;
   static final int MD_RECT = 1;
   static final int MD_FILL_RECT = 2;
   static final int MD_ARC = 3;
   static final int MD_FILL_ARC = 4;
   static final int MAX_FLIP_COUNT = 8;
   /**
    * Maps the three low flag bits to the transform argument of Graphics.drawRegion. FLAG_FLIP_X
    * alone (index 1) gives 2, and both flips (index 3) give 3; these are the MIDP Sprite values
    * TRANS_MIRROR and TRANS_ROT180.
    */
   static final int[] midp2_flags = {0, 2, 1, 3, 5, 7, 4, 6};
   /**
    * Load compares the header's first 16 bits against this value. A mismatch only prints a
    * message.
    */
   static final short BSPRITE_v003 = 991;
   /**
    * Bits of _bs_flags, which Load reads once from the header. Each bit says whether an optional
    * block is present or whether a field is stored in one byte or two.
    */
   static final int BS_MODULES = 1;
   static final int BS_MODULES_XY = 2;
   static final int BS_MODULES_IMG = 4;
   static final int BS_MODULES_WH_SHORT = 16;
   static final int BS_MODULES_XY_SHORT = 32;
   static final int BS_MODULES_USAGE = 64;
   static final int BS_FRAMES = 256;
   static final int BS_FM_PALETTE = 16384;
   static final int BS_FRAME_COLL_RC = 8192;
   static final int BS_FRAME_RECTS = 32768;
   static final int BS_SKIP_FRAME_RC = 4096;
   static final int BS_ANIMS = 65536;
   static final int BS_KEEP_PAL = 67108864;
   static final int BS_NO_AF_START = 131072;
   static final int BS_DEFAULT_DOJA = 65793;
   static final int BS_DEFAULT_MIDP1 = 65795;
   static final int BS_MODULE_IMAGES = 16777216;
   static final int BS_MODULE_IMAGES_FX = 8388608;
   static final int BS_MODULE_USAGE = 1073741824;
   /**
    * Pixel encodings for module data. DecodeImage picks its unpacking loop by comparing
    * _data_format with these values.
    */
   static final short ENCODE_FORMAT_I256RLE = 22258;
   static final short ENCODE_FORMAT_I256 = 22018;
   static final short ENCODE_FORMAT_I64RLE = 25840;
   static final short ENCODE_FORMAT_I127RLE = 10225;
   static final short ENCODE_FORMAT_I2 = 512;
   static final short ENCODE_FORMAT_I4 = 1024;
   static final short ENCODE_FORMAT_I8 = 2048;
   static final short ENCODE_FORMAT_I16 = 5632;
   /**
    * Start of each module's encoded bytes inside _modules_data. The per-module size prefixes from
    * the file are dropped during loading.
    */
   int[] _modules_data_off;
   static final int BS_TRANSP_FIRST = 134217728;
   static final int BS_TRANSP_LAST = 268435456;
   static final int BS_SINGLE_IMAGE = 536870912;
   static final int BS_DEFAULT_MIDP2 = android.R.attr.cacheColorHint;
   static final int BS_DEFAULT_NOKIA = android.R.attr.cacheColorHint;
   /**
    * _pal always has this many slots, so setPaletteCount can add palettes up to 48 without
    * reallocating.
    */
   static final int MAX_SPRITE_PALETTES = 48;
   static final int BS_PNG_CRC = 33554432;
   static final int BS_GIF_HEADER = -2147483648;
   static final int BS_DEFAULT_MIDP1b = 50397441;
   static final int BS_DEFAULT_MIDP1c = 536936707;
   static final int BS_AF_OFF_SHORT = 262144;
   static final int BS_NAF_1_BYTE = 524288;
   static final int BS_NFM_1_BYTE = 2048;
   static final int BS_FM_OFF_SHORT = 1024;
   int _bs_flags;
   /**
    * Module arrays below are parallel and indexed by module number. Widths and heights are read
    * back masked with 0xff, so each is treated as 0..255.
    */
   int _nModules;
   short[] _modules_x;
   short[] _modules_y;
   short[] _modules_w;
   short[] _modules_h;
   byte[] _module_types;
   int[] _module_colors;
   short[][] _map;
   public int _cur_map;
   int _colors;
   int _palettes;
   /**
    * ARGB colours indexed as [palette][colour]. Slots at or beyond _palettes are null until
    * setPaletteCount fills them.
    */
   int[][] _pal;
   /**
    * Cached module images indexed as [palette][module]. For BS_SINGLE_IMAGE sprites each palette
    * has a single entry holding the whole sheet.
    */
   Image[][] _modules_image;
   Image[] _main_image;
   /**
    * Concatenated encoded module pixels. For BS_SINGLE_IMAGE sprites it is instead one complete
    * encoded image whose palette bytes are patched per palette.
    */
   byte[] _modules_data;
   byte[] _pal_data;
   byte[][] _transp;
   /**
    * Set when any loaded palette colour is not fully opaque. PaintModule passes it to drawRGB as
    * processAlpha.
    */
   boolean _alpha;
   short _data_format;
   /**
    * Colour-index mask and bit count for ENCODE_FORMAT_I64RLE data, derived from the colour count
    * in Load.
    */
   int _i64rle_color_mask;
   int _i64rle_color_bits;
   /**
    * _frames_nfm and _frames_fm_start give each frame its count of frame modules and its first
    * index into the parallel _fmodules_ arrays. _frames_rc stores four bytes per frame.
    */
   short[] _frames_nfm;
   short[] _frames_fm_start;
   byte[] _frames_rc;
   byte[] _frames_col;
   /**
    * Frame-module arrays, parallel by frame-module index. They hold the module id (or, with
    * FLAG_HYPER_FM, a frame id), the signed x and y offsets, an optional palette and the flags
    * byte.
    */
   byte[] _fmodules_id;
   short[] _fmodules_ox;
   short[] _fmodules_oy;
   byte[] _fmodules_pal;
   byte[] _fmodules_flags;
   /**
    * Animation-frame arrays, parallel by animation-frame index. _anims_af_start and _anims_naf
    * select each animation's run of them.
    */
   byte[] _aframes_frame;
   byte[] _aframes_time;
   short[] _aframes_ox;
   short[] _aframes_oy;
   byte[] _aframes_flags;
   short[] _anims_naf;
   short[] _anims_af_start;
   /**
    * Char2FrameModule reads its final result from this table. The value is a frame-module index of
    * frame 0.
    */
   byte[] _map_char;
   /**
    * Opacity percentages. -1 means unset; drawRGB skips both alpha steps for -1.
    */
   int cur_blendApha = -1;
   int cur_alpha = -1;
   /**
    * Palette used by DecodeImage, the image cache lookups and the scale cache. Per-frame-module
    * palettes overwrite it while painting.
    */
   public int _crt_pal;
   int _old_pal;
   /**
    * _line_spacing is the gap added between text lines. _char_spacing is added after each
    * character when measuring.
    */
   public int _line_spacing = 0;
   public int _char_spacing = 0;
   /**
    * Shared decode buffer for all sprites. DecodeImage returns it directly for modules that fit,
    * and drawRGB reuses it for blending, so a decoded result must be used before the next decode
    * or blended draw.
    */
   static int[] temp = new int[40960];
   static final int TMP_BUFFER_SIZE = 40960;
   /**
    * Allocated on first use by drawRotatedModule and shared by all sprites.
    */
   static int[] temp2;
   static final boolean USED_POOL = false;
   static final int[] MUL_POOL_SIZE = {90};
   static final int MUL_POOL_COUNT = ASprite.MUL_POOL_SIZE.length;
   static ASprite[][] s_poolSprs;
   static int[][] s_poolModuleIndexs;
   static int[][] s_palIndexs;
   static int[] s_poolPos;
   static int[] s_pool_use_len;
   static boolean s_ispool_reset = true;
   /**
    * Static pools: m_aSpriteRef[pool][slot] is the sprite whose cached image occupies the slot,
    * and m_aModuleInfo[pool][slot] holds {palette, module}. m_anNextSlot is each pool's
    * round-robin position.
    */
   private static ASprite[][] m_aSpriteRef;
   private static int[][][] m_aModuleInfo;
   private static int[] m_anNextSlot;
   int m_cur_no;
   /**
    * Pool used by poolModule and disablePool; -1 means the sprite is not pooled. A new sprite
    * starts at Java's default of 0, so it belongs to pool 0 until disablePool runs.
    */
   private int m_nPoolIndex;
   public static boolean s_disablePool;
   private static final int MAX_PAGE_LINES = 100;
   /**
    * Line table filled by DrawString and updatePageAutoWordWrap. Two shorts per line give room for
    * MAX_PAGE_LINES lines.
    */
   public static int s_linesCount;
   public static short[] s_linesInfo = new short[200];
   /**
    * Size results of the last measurement or DrawString call.
    */
   static int _text_w;
   static int _text_h;
   static int _images_width;
   static int _images_height;
   static int _images_size;
   static int _images_count;
   /**
    * Substring bounds used by UpdateStringSize and getStringWidth; -1 means the string's own start
    * or end.
    */
   static int _index1 = -1;
   static int _index2 = -1;
   /**
    * When false, DrawString only measures and records lines without drawing.
    */
   public static boolean s_isRealDrawText = true;
   /**
    * Starting entries in _map_char that Char2FrameModule uses for its two remapped character
    * ranges.
    */
   static int _ru_char1_frame_id = 151;
   static int _ru_char0_frame_id = 150;
   static int record_index = -1;
   static int record_frame = -1;
   static boolean[] _aryUsedModules;
   boolean _bRestoreCol;

   // Bresenham walk that stamps a round dot once per dash period along the line
   static void DrawLine(int x1, int y1, int x2, int y2, int radius, int initial) {
      int stepX = 0;
      int stepY = 0;
      int curX = x1;
      int curY = y1;
      int dx = x2 - x1;
      int dy = y2 - y1;
      // Each step ends up as +1 or -1, so every iteration adds exactly 2 to dist, whichever axis
      // moves.
      if (dx >= 0)
         stepX = 1;
      if (dx < 0) {
         dx = -dx;
         stepX = -1;
      }
      if (dy >= 0)
         stepY = 1;
      if (dy < 0) {
         dy = -dy;
         stepY = -1;
      }
      // Doubled deltas keep the Bresenham error term an integer. err starts at 2*minor - major and
      // is corrected by 2*major each time the minor axis steps.
      int dx2 = dx << 1;
      int dy2 = dy << 1;
      int dist = 0;
      // initial shifts where the first dot falls within each period; dist steps by 2, so this is
      // kept even.
      int maxDist = ((5 - initial) * radius) & ~1;
      // Walks along the longer axis so each iteration moves one pixel on it. When dx equals dy,
      // the y-major branch runs.
      if (dx > dy) {
         int err = dy2 - dx;
         for (int k = 0; k <= dx; k++) {
            // Draws on the static _gTarget, so SetGraphics must have run. Example: radius 3 and
            // initial 0 give maxDist 14, and dist cycles 0, 2, ..., 18, so a dot lands every 10
            // pixels.
            if (dist == maxDist)
               ASprite._gTarget.fillRoundRect(curX - radius, curY - radius, radius * 2, radius * 2, 30, 30);
            dist += stepX * stepX + stepY * stepY;
            // Resetting once dist passes 6 * radius makes the dot pattern repeat.
            if (dist > radius * 6)
               dist = 0;
            if (err >= 0) {
               err -= dx2;
               curY += stepY;
            }
            err += dy2;
            curX += stepX;
         }
      } else {
         int err = dx2 - dy;
         for (int k = 0; k <= dy; k++) {
            if (dist == maxDist)
               ASprite._gTarget.fillRoundRect(curX - radius, curY - radius, radius * 2, radius * 2, 30, 30);
            dist += stepX * stepX + stepY * stepY;
            if (dist > radius * 6)
               dist = 0;
            if (err >= 0) {
               err -= dy2;
               curX += stepX;
            }
            err += dx2;
            curY += stepY;
         }
      }
   }

   /**
    * Loads as usual, then uses palette alphaPal as an alpha source. In every other palette, each
    * colour except the exact value 16711935 keeps its RGB and takes as alpha the low byte of the
    * same entry in alphaPal. Example: an alphaPal entry of 0xFF000080 gives the matching entries
    * alpha 0x80. A negative alphaPal skips this step.
    */
   void Load(byte[] file, int offset, int alphaPal) {
      Load(file, offset);
      for (int p = 0; p < this._palettes && alphaPal >= 0; p++) {
         if (alphaPal != p)
            for (int c = 0; c < this._colors; c++) {
               if (this._pal[p][c] != 16711935) {
                  this._pal[p][c] &= 16777215;
                  this._pal[p][c] |= (((this._pal[alphaPal][c] & 0xff) << 24));
               }
            }
      }
   }

   /**
    * Parses sprite data starting at offset, reading every multi-byte field little-endian, low byte
    * first. Blocks come in a fixed order: header, modules, frame modules, frames, animation
    * frames, animations, then optional module images or a single packed image. Each block's
    * presence and field widths depend on _bs_flags, so a mismatched flag misreads every later
    * field.
    */
   void Load(byte[] file, int offset) {
      int off = offset;
      try {
         // A wrong version only prints a message; parsing continues.
         short bsVersion = (short) ((file[off++] & 0xff) + ((file[off++] & 0xff) << 8));
         if (bsVersion != BSPRITE_v003)
            System.out.println("ASSERTION FAILED: Invalid BSprite version!");
         this._bs_flags = (file[off++] & 0xff) + ((file[off++] & 0xff) << 8)
               + ((file[off++] & 0xff) << 16) + ((file[off++] & 0xff) << 24);
         // A module count of 0 leaves every module array null. The count fields of the later
         // blocks are still read.
         this._nModules = (file[off++] & 0xff) + ((file[off++] & 0xff) << 8);
         if (this._nModules > 0) {
            // 0x22 is BS_MODULES_XY | BS_MODULES_XY_SHORT. The position arrays are allocated for
            // either flag, but positions are read only under BS_MODULES_XY_SHORT, so with the byte
            // flag alone they stay 0.
            if ((this._bs_flags & 0x22) != 0) {
               this._modules_x = new short[this._nModules];
               this._modules_y = new short[this._nModules];
            }
            this._modules_w = new short[this._nModules];
            this._modules_h = new short[this._nModules];
            this._module_types = new byte[this._nModules];
            this._module_colors = new int[this._nModules];
            for (int m = 0; m < this._nModules; m++) {
               // A leading 255 or 254 marks a rectangle or filled-rectangle module and is followed
               // by a 4-byte colour. Any other value is not consumed; it starts the module's
               // geometry, and the module is an image.
               if ((file[off] & 0xff) == 255) {
                  off++;
                  this._module_types[m] = (byte) MD_RECT;
                  this._module_colors[m] = ((file[off] & 0xff)
                        + ((file[off + 1] & 0xff) << 8)
                        + ((file[off + 2] & 0xff) << 16) + ((file[off + 3] & 0xff) << 24));
                  off += 4;
               } else if ((file[off] & 0xff) == 254) {
                  off++;
                  this._module_types[m] = (byte) MD_FILL_RECT;
                  this._module_colors[m] = ((file[off] & 0xff)
                        + ((file[off + 1] & 0xff) << 8)
                        + ((file[off + 2] & 0xff) << 16) + ((file[off + 3] & 0xff) << 24));
                  off += 4;
               } else
                  this._module_types[m] = (byte) MD_IMAGE;
               if ((this._bs_flags & BS_MODULES_XY_SHORT) != 0) {
                  this._modules_x[m] = (short) ((file[off++] & 0xff) + ((file[off++] & 0xff) << 8));
                  this._modules_y[m] = (short) ((file[off++] & 0xff) + ((file[off++] & 0xff) << 8));
               }
               if ((this._bs_flags & BS_MODULES_WH_SHORT) != 0) {
                  this._modules_w[m] = (short) ((file[off++] & 0xff) + ((file[off++] & 0xff) << 8));
                  this._modules_h[m] = (short) ((file[off++] & 0xff) + ((file[off++] & 0xff) << 8));
               } else {
                  // Single-byte sizes are sign-extended into the short, so 200 is stored as -56.
                  // Every reader masks with 0xff, so the value comes back as 200.
                  this._modules_w[m] = file[off++];
                  this._modules_h[m] = file[off++];
               }
            }
         }
         // Each frame module is an id byte, x and y offsets (one byte each, or two with
         // BS_FM_OFF_SHORT), a palette byte only with BS_FM_PALETTE, and then the flags byte.
         int count = (file[off++] & 0xff) + ((file[off++] & 0xff) << 8);
         if (count > 0) {
            this._fmodules_id = new byte[count];
            this._fmodules_ox = new short[count];
            this._fmodules_oy = new short[count];
            this._fmodules_flags = new byte[count];
            if ((this._bs_flags & BS_FM_PALETTE) != 0)
               this._fmodules_pal = new byte[count];
            for (int fm = 0; fm < count; fm++) {
               this._fmodules_id[fm] = file[off++];
               if ((this._bs_flags & BS_FM_OFF_SHORT) != 0) {
                  this._fmodules_ox[fm] = (short) ((file[off++] & 0xff) + ((file[off++] & 0xff) << 8));
                  this._fmodules_oy[fm] = (short) ((file[off++] & 0xff) + ((file[off++] & 0xff) << 8));
               } else {
                  this._fmodules_ox[fm] = file[off++];
                  this._fmodules_oy[fm] = file[off++];
               }
               if ((this._bs_flags & BS_FM_PALETTE) != 0)
                  this._fmodules_pal[fm] = file[off++];
               this._fmodules_flags[fm] = file[off++];
            }
         }
         // Each frame is a 16-bit frame-module count and a 16-bit first index. After all frames
         // comes a block of four bytes per frame.
         count = (file[off++] & 0xff) + ((file[off++] & 0xff) << 8);
         if (count > 0) {
            this._frames_nfm = new short[count];
            this._frames_fm_start = new short[count];
            for (int f = 0; f < count; f++) {
               this._frames_nfm[f] = (short) ((file[off++] & 0xff) + ((file[off++] & 0xff) << 8));
               this._frames_fm_start[f] = (short) ((file[off++] & 0xff) + ((file[off++] & 0xff) << 8));
            }
            // count becomes that block's byte length: 3 frames give 12 bytes.
            count <<= 2;
            byte[] frameRects = this._frames_rc = new byte[count];
            for (int k = 0; k < count; k++)
               frameRects[k] = file[off++];
         }
         // Each animation frame is a frame id, a time, x and y offsets (bytes, or 16-bit with
         // BS_AF_OFF_SHORT) and a flags byte.
         count = (file[off++] & 0xff) + ((file[off++] & 0xff) << 8);
         if (count > 0) {
            this._aframes_frame = new byte[count];
            this._aframes_time = new byte[count];
            this._aframes_ox = new short[count];
            this._aframes_oy = new short[count];
            this._aframes_flags = new byte[count];
            for (int af = 0; af < count; af++) {
               this._aframes_frame[af] = file[off++];
               this._aframes_time[af] = file[off++];
               if ((this._bs_flags & BS_AF_OFF_SHORT) != 0) {
                  this._aframes_ox[af] = (short) ((file[off++] & 0xff) + ((file[off++] & 0xff) << 8));
                  this._aframes_oy[af] = (short) ((file[off++] & 0xff) + ((file[off++] & 0xff) << 8));
               } else {
                  this._aframes_ox[af] = file[off++];
                  this._aframes_oy[af] = file[off++];
               }
               this._aframes_flags[af] = file[off++];
            }
         }
         // Each animation is an animation-frame count (one byte with BS_NAF_1_BYTE, otherwise two)
         // and a 16-bit start index.
         count = (file[off++] & 0xff) + ((file[off++] & 0xff) << 8);
         if (count > 0) {
            this._anims_naf = new short[count];
            this._anims_af_start = new short[count];
            for (int a = 0; a < count; a++) {
               if ((this._bs_flags & BS_NAF_1_BYTE) != 0)
                  this._anims_naf[a] = file[off++];
               else
                  this._anims_naf[a] = (short) ((file[off++] & 0xff) + ((file[off++] & 0xff) << 8));
               this._anims_af_start[a] = (short) ((file[off++] & 0xff) + ((file[off++] & 0xff) << 8));
            }
         }
         if ((this._bs_flags & BS_MODULE_IMAGES) != 0) {
            // Module-image header: a pixel-format tag, the palette count, and colours per palette,
            // where a stored 0 means 256.
            short pixelFormat = (short) ((file[off++] & 0xff) + ((file[off++] & 0xff) << 8));
            this._palettes = file[off++] & 0xff;
            this._colors = file[off++] & 0xff;
            if (this._colors == 0)
               this._colors = 256;
            // Always 48 slots regardless of the palette count read, so palettes can be added
            // later.
            this._pal = new int[MAX_SPRITE_PALETTES][];
            for (int p = 0; p < this._palettes; p++) {
               this._pal[p] = new int[this._colors];
               // Entries are read, four bytes each, only for PIXEL_FORMAT_8888.
               if (pixelFormat == PIXEL_FORMAT_8888) {
                  for (int c = 0; c < this._colors; c++) {
                     int argb = (file[off++] & 0xff)
                           + ((file[off++] & 0xff) << 8)
                           + ((file[off++] & 0xff) << 16)
                           + ((file[off++] & 0xff) << 24);
                     // An alpha byte other than 0xFF sets _alpha for the whole sprite.
                     if ((argb & 0xff000000) != -16777216)
                        this._alpha = true;
                     this._pal[p][c] = argb;
                  }
               }
            }
            this._data_format = (short) ((file[off++] & 0xff) + ((file[off++] & 0xff) << 8));
            // In I64RLE each data byte holds a colour index in its low bits and a run length above
            // them; this finds how many bits the index needs. Example: 64 colours give clrs 63 and
            // six shifts, so the bit count is 6 and the mask 63. 16 colours give 4 bits and mask
            // 15.
            if (this._data_format == ENCODE_FORMAT_I64RLE) {
               int clrs = this._colors - 1;
               this._i64rle_color_mask = 1;
               for (this._i64rle_color_bits = 0; clrs != 0; this._i64rle_color_bits++) {
                  clrs >>= 1;
                  this._i64rle_color_mask <<= 1;
               }
               this._i64rle_color_mask--;
            }
            if (this._nModules > 0) {
               this._modules_data_off = new int[this._nModules];
               int len = 0;
               // First pass: a separate cursor walks the per-module size prefixes to find each
               // module's offset and the total length, so one array holds every module. off stays
               // at the first prefix for the copying pass.
               int scan = off;
               for (int m = 0; m < this._nModules; m++) {
                  int size = (file[scan++] & 0xff) + ((file[scan++] & 0xff) << 8);
                  this._modules_data_off[m] = len;
                  scan += size;
                  len += size;
               }
               this._modules_data = new byte[len];
               // Second pass: copies each block after its 2-byte size and drops the prefixes, so
               // module m starts at _modules_data_off[m].
               for (int m = 0; m < this._nModules; m++) {
                  int size = (file[off++] & 0xff) + ((file[off++] & 0xff) << 8);
                  System.arraycopy(file, off, this._modules_data,
                        this._modules_data_off[m], size);
                  off += size;
               }
            }
         }
         // Single-image layout: a 16-bit image length and the image bytes, then palette and colour
         // counts, then per palette one block of colours*3+4 bytes and one of colours+4 bytes.
         // BuildCacheImages copies these blocks into the image. Example: 16 colours give 52 + 20 =
         // 72 bytes per palette.
         if ((this._bs_flags & BS_SINGLE_IMAGE) != 0) {
            int size = (file[off++] & 0xff) + ((file[off++] & 0xff) << 8);
            this._modules_data = new byte[size];
            System.arraycopy(file, off, this._modules_data, 0, size);
            off += size;
            this._palettes = file[off++] & 0xff;
            this._colors = file[off++] & 0xff;
            if (this._colors == 0)
               this._colors = 256;
            int pal_size = this._colors * 3 + 4 + (this._colors + 4);
            this._pal_data = new byte[this._palettes * pal_size];
            System.arraycopy(file, off, this._pal_data, 0,
                  this._palettes * pal_size);
            off += this._palettes * pal_size;
         }
      } catch (Exception exception) {
         // Any exception, such as reading past the end of a short array, is printed and swallowed.
         // Fields parsed before the error keep their new values, and the rest keep their old ones.
         System.out.println(exception + " ASprite.Load()");
         exception.printStackTrace();
      }
   }

   /**
    * Builds cached images without the blur pass.
    */
   void BuildCacheImages(int pal, int start, int to, int share_pal) {
      BuildCacheImages(pal, start, to, share_pal, false);
   }

   /**
    * Rewrites the alpha byte of the first width*height pixels in place from a percentage: opa 50
    * gives 50*255/100 = 127, alpha 0x7F. Pixels whose RGB is 0xFF00FF keep their value. For opa
    * below 100, the loop stops at the first other pixel that already has that exact alpha. An opa
    * outside 1..100 changes nothing.
    */
   void AddAlphaToImgData(int[] rgb, int opa, int width, int height) {
      if (opa != 0 && opa <= 100 && opa > 0) {
         final int alpha = (opa * 255 / 100) << 24;
         for (int i = 0; i < width * height; i++) {
            if ((rgb[i] & 0xffffff) != 0xff00ff) {
               if (((opa < 100) && (opa > 0)) && ((alpha >>> 24) == (rgb[i] >>> 24))) {
                  break;
               }
               rgb[i] = (rgb[i] & 0xffffff) | alpha;
            }
         }
      }
   }

   /**
    * Builds images for modules start..to inclusive (a to of -1 means the last module) in palette
    * pal and stores them in _modules_image[pal]. The outer array is sized by _palettes on first
    * use, so pal must be below the palette count at that moment.
    */
   void BuildCacheImages(int pal, int start, int to, int share_pal, boolean IsBlur) {
      if (this._nModules != 0) {
         if (to == -1)
            to = this._nModules - 1;
         if (this._modules_image == null)
            this._modules_image = new Image[this._palettes][];
         if ((this._bs_flags & BS_MODULE_IMAGES) != 0) {
            if (this._modules_image[pal] == null)
               this._modules_image[pal] = new Image[this._nModules];
            // A share_pal of 0 or more copies that palette's image references instead of decoding,
            // so both palettes show the same images. share_pal's row must already be built.
            if (share_pal >= 0) {
               for (int i = start; i <= to; i++)
                  this._modules_image[pal][i] = this._modules_image[share_pal][i];
            } else {
               // DecodeImage reads the palette at _crt_pal, so _crt_pal is switched to pal for the
               // loop and restored afterwards.
               int old_pal = this._crt_pal;
               this._crt_pal = pal;
               for (int i = start; i <= to; i++) {
                  // Rectangle modules have no pixel data and zero-sized modules are skipped, so
                  // both leave null entries.
                  if (this._module_types == null || this._module_types[i] == MD_IMAGE) {
                     int sizeX = this._modules_w[i] & 0xff;
                     int sizeY = this._modules_h[i] & 0xff;
                     if (sizeX > 0 && sizeY > 0) {
                        int[] image_data = DecodeImage(i, 0);
                        if (image_data != null) {
                           // While the global CGame.isBuildOpacityImg flag is set, every image
                           // built gets 50 percent opacity baked in.
                           if (CGame.isBuildOpacityImg) {
                              AddAlphaToImgData(image_data, 50, sizeX, sizeY);
                           }
                           boolean bAlpha = false;
                           int size = sizeX * sizeY;
                           // The image gets an alpha channel only if some pixel is not fully
                           // opaque. Key-coloured palette entries with alpha below 0xFF are enough
                           // to turn it on.
                           for (int ii = 0; ii < size; ii++) {
                              if (((image_data[ii] & 0xff000000)) != 0xff000000) {
                                 bAlpha = true;
                                 break;
                              }
                           }
                           // With IsBlur, the pixels go through applyBlurEffect, which treats
                           // 0xFF00FF as empty.
                           if (IsBlur) {
                              this._modules_image[pal][i] = applyBlurEffect(image_data, sizeX, sizeY, 0xff00ff);
                           } else {
                              this._modules_image[pal][i] = Image.createRGBImage(image_data, sizeX, sizeY, bAlpha);
                           }
                        }
                     }
                  }
               }
               this._crt_pal = old_pal;
            }
         }
         // Single-image sprites keep one image per palette in slot 0. The palette's two stored
         // blocks are copied into fixed positions inside _modules_data and the whole buffer is
         // decoded as one image, so _modules_data is rewritten on every call.
         if ((this._bs_flags & BS_SINGLE_IMAGE) != 0) {
            try {
               if (this._modules_image[pal] == null)
                  this._modules_image[pal] = new Image[1];
               int _PLTE_size = this._colors * 3 + 4;
               int _TRNS_size = this._colors + 4;
               System.arraycopy(this._pal_data, (_PLTE_size + _TRNS_size) * pal,
                     this._modules_data, 41, _PLTE_size);
               System.arraycopy(this._pal_data, (_PLTE_size + _TRNS_size) * pal
                     + _PLTE_size, this._modules_data, _PLTE_size + 41 + 8,
                     _TRNS_size);
               // Exceptions while patching or decoding are swallowed, leaving the slot null.
               this._modules_image[pal][0] = Image.createImage(
                     this._modules_data, 0, this._modules_data.length);
               return;
            } catch (Exception e) {
            }
         }
      }
   }

   /**
    * Drops the encoded pixel data, and for single-image sprites the stored palettes, once images
    * are cached. Afterwards DecodeImage returns null, so modules without a cached image can no
    * longer be drawn or rebuilt.
    */
   void FreeCacheData() {
      if ((this._bs_flags & BS_SINGLE_IMAGE) != 0)
         this._pal_data = null;
      this._modules_data = null;
      this._modules_data_off = null;
   }

   /**
    * Produces an outline around opaque shapes. Non-key pixels are copied as they are. Each key
    * pixel gets alpha 54 for every non-key neighbour among above, below, left and right (up to
    * 216), and takes the RGB of the first such neighbour in that order. Example: opaque pixels
    * above and to the left give the upper pixel's colour at alpha 108; no such neighbour gives
    * fully transparent 0.
    */
   Image applyBlurEffect(int[] rgbData, int _W, int _H, int transparentColor) {
      final int w = _W;
      final int h = _H;
      int[] rgbResult = new int[w * h];
      for (int i = 0; i < w * h; i++) {
         // check alpha color
         int resultPixel = 0xffffffff;
         if ((rgbData[i] & 0xffffff) == transparentColor) {
            int alphaLevel = 0;
            // if there is pixel above
            if (i > w && (rgbData[i - w] & 0xffffff) != transparentColor) {
               alphaLevel += 54;
               if (resultPixel == -1) {
                  resultPixel = rgbData[i - w];
               }
            }
            // if there is pixel below
            if (i < w * h - w && (rgbData[i + w] & 0xffffff) != transparentColor) {
               alphaLevel += 54;
               if (resultPixel == -1) {
                  resultPixel = rgbData[i + w];
               }
            }
            // if there is pixel left
            if (i > 0 && (rgbData[i - 1] & 0xffffff) != transparentColor) {
               alphaLevel += 54;
               if (resultPixel == -1) {
                  resultPixel = rgbData[i - 1];
               }
            }
            // if there is pixel right
            if (i < w * h - 1 && (rgbData[i + 1] & 0xffffff) != transparentColor) {
               alphaLevel += 54;
               if (resultPixel == -1) {
                  resultPixel = rgbData[i + 1];
               }
            }
            if (alphaLevel == 0) {
               resultPixel = 0;
            }
            // Replaces the alpha byte with the neighbour count times 54.
            resultPixel = (resultPixel & 0xffffff) | (alphaLevel << 24);
         } else {
            resultPixel = rgbData[i];
         }
         rgbResult[i] = resultPixel;
      }
      return Image.createRGBImage(rgbResult, w, h, true);
   }

   /**
    * Releases the parsed tables, palettes and encoded data. Afterwards paint calls hit a null
    * array, and because the paint methods catch exceptions they silently draw nothing. Cached
    * images in _modules_image are not released here.
    */
   void FreeSprite() {
      this._modules_x = null;
      this._modules_y = null;
      this._modules_w = null;
      this._modules_h = null;
      this._frames_nfm = null;
      this._frames_fm_start = null;
      this._fmodules_id = null;
      this._fmodules_ox = null;
      this._fmodules_oy = null;
      this._fmodules_flags = null;
      this._anims_naf = null;
      this._anims_af_start = null;
      this._aframes_frame = null;
      this._aframes_time = null;
      this._aframes_ox = null;
      this._aframes_oy = null;
      this._aframes_flags = null;
      this._pal = (int[][]) null;
      this._modules_data = null;
      this._modules_data_off = null;
   }

   /**
    * Time of one animation frame, read unsigned, so a stored byte of -1 counts as 255.
    */
   int GetAFrameTime(int anim, int aframe) {
      return this._aframes_time[this._anims_af_start[anim] + aframe] & 0xff;
   }

   /**
    * Total duration of an animation, summed over its frames. Here the frame count is read as one
    * unsigned byte.
    */
   int GetActionTime(int anim) {
      int time = 0;
      for (int aframe = 0; aframe < (this._anims_naf[anim] & 0xff); aframe++)
         time += GetAFrameTime(anim, aframe);
      return time;
   }

   /**
    * Returns the animation frame whose time window contains time; frame k covers [sum of earlier
    * times, that sum plus its own time). Example with times 3, 2, 4: time 4 gives frame 1, and
    * time 9 or more gives 3, the frame count, one past the last frame.
    */
   int GetAFrameID(int anim, int time) {
      int aframe = 0;
      int time_count = 0;
      for (;
            aframe < (this._anims_naf[anim] & 0xff)
                  && (time < time_count || (time >= (GetAFrameTime(anim,
                        aframe) + time_count)));
            aframe++)
         time_count += GetAFrameTime(anim, aframe);
      return aframe;
   }

   int GetAFrames(int anim) {
      return this._anims_naf[anim] & 0xffff;
   }

   int GetFModules(int frame) {
      return this._frames_nfm[frame] & 0xffff;
   }

   int GetModuleWidth(int module) {
      return this._modules_w[module] & 0xff;
   }

   int GetModuleHeight(int module) {
      return this._modules_h[module] & 0xff;
   }

   /**
    * Measures with GetFrameRect at origin 0,0 and returns rc[2], the right edge of the bounds,
    * which is the width measured from the frame origin.
    */
   int GetFrameWidth(int frame) {
      GetFrameRect(s_rect, frame, 0, 0, 0);
      return s_rect[2];
   }

   int GetFrameHeight(int frame) {
      GetFrameRect(s_rect, frame, 0, 0, 0);
      return s_rect[3];
   }

   int GetFrameModuleX(int frame, int fmodule) {
      return this._fmodules_ox[this._frames_fm_start[frame] + fmodule];
   }

   int GetFrameModuleY(int frame, int fmodule) {
      return this._fmodules_oy[this._frames_fm_start[frame] + fmodule];
   }

   int GetFrameModuleWidth(int frame, int fmodule) {
      int index = (this._fmodules_id[this._frames_fm_start[frame] + fmodule] & 0xff);
      return this._modules_w[index] & 0xff;
   }

   int GetFrameModuleHeight(int frame, int fmodule) {
      int index = (this._fmodules_id[this._frames_fm_start[frame] + fmodule] & 0xff);
      return this._modules_h[index] & 0xff;
   }

   int GetAnimFrame(int anim, int aframe) {
      return this._aframes_frame[this._anims_af_start[anim] + aframe] & 0xff;
   }

   /**
    * Runs the normal paint path with _operation set to OPERATION_COMPUTERECT, so PaintModule only
    * widens the static bounds, then restores drawing mode. rc receives the corners x1, y1, x2, y2,
    * not a width and height. The starting values of plus and minus 102400 are replaced by the
    * first sized module; if none is reached, they come back unchanged.
    */
   void GetAFrameRect(int[] rc, int anim, int aframe, int posX, int posY,
         int flags) {
      _rectX1 = 100 * 1024;
      _rectY1 = 100 * 1024;
      _rectX2 = -100 * 1024;
      _rectY2 = -100 * 1024;
      _operation = OPERATION_COMPUTERECT;
      PaintAFrame(anim, aframe, posX, posY, flags);
      _operation = OPERATION_DRAW;
      rc[0] = _rectX1;
      rc[1] = _rectY1;
      rc[2] = _rectX2;
      rc[3] = _rectY2;
   }

   /**
    * Same bounds collection for a single frame. Modules are visited through PaintFModule, so flips
    * and hyper frame modules are honoured.
    */
   void GetFrameRect(int[] rc, int frame, int posX, int posY, int flags) {
      _rectX1 = 100 * 1024;
      _rectY1 = 100 * 1024;
      _rectX2 = -100 * 1024;
      _rectY2 = -100 * 1024;
      _operation = OPERATION_COMPUTERECT;
      PaintFrame(frame, posX, posY, flags);
      _operation = OPERATION_DRAW;
      rc[0] = _rectX1;
      rc[1] = _rectY1;
      rc[2] = _rectX2;
      rc[3] = _rectY2;
   }

   /**
    * Bounds of one frame module. The transparency value 255 is ignored while collecting bounds.
    */
   void GetFModuleRect(int[] rc, int frame, int fmodule, int posX, int posY,
         int flags) {
      _rectX1 = 100 * 1024;
      _rectY1 = 100 * 1024;
      _rectX2 = -100 * 1024;
      _rectY2 = -100 * 1024;
      _operation = OPERATION_COMPUTERECT;
      PaintFModule(frame, fmodule, posX, posY, flags, 255);
      _operation = OPERATION_DRAW;
      rc[0] = _rectX1;
      rc[1] = _rectY1;
      rc[2] = _rectX2;
      rc[3] = _rectY2;
   }

   /**
    * Bounds of one module at posX, posY: posX, posY, posX + width, posY + height. A zero-sized
    * module leaves the sentinels.
    */
   void GetModuleRect(int[] rc, int module, int posX, int posY, int flags) {
      _rectX1 = 100 * 1024;
      _rectY1 = 100 * 1024;
      _rectX2 = -100 * 1024;
      _rectY2 = -100 * 1024;
      _operation = OPERATION_COMPUTERECT;
      PaintModule(module, posX, posY, flags, 255);
      _operation = OPERATION_DRAW;
      rc[0] = _rectX1;
      rc[1] = _rectY1;
      rc[2] = _rectX2;
      rc[3] = _rectY2;
   }

   /**
    * Counts the modules a frame really draws, replacing each hyper frame module (FLAG_HYPER_FM) by
    * the count of the frame it refers to, recursively. Example: 3 frame modules, one of them a
    * hyper module pointing at a frame of 4, give 3 - 1 + 4 = 6.
    */
   int CountFrameModules(int frame) {
      int count = GetFModules(frame);
      int realcount = count;
      for (int fmodule = 0; fmodule < count; fmodule++) {
         int off = this._frames_fm_start[frame] + fmodule;
         int fm_flags = this._fmodules_flags[off] & 0xff;
         int index = this._fmodules_id[off] & 0xff;
         if ((fm_flags & FLAG_HYPER_FM) != 0)
            realcount = realcount - 1 + CountFrameModules(index);
      }
      return realcount;
   }

   /**
    * Throws if the sprite has no frames, because _frames_nfm is then null.
    */
   int GetNumFrames() {
      return this._frames_nfm.length;
   }

   /**
    * Sets the target for every ASprite instance, not just this one.
    */
   static void SetGraphics(Graphics g) {
      _gTarget = g;
   }

   static Graphics GetGraphics() {
      return _gTarget;
   }

   void DrawString(Graphics g, String str, int posX, int posY) {
      SetGraphics(g);
      // The align word carries the palette in its low four bits, so this draws with the current
      // palette, left and top aligned.
      DrawString(str, posX, posY, this._crt_pal | 0 | 0);
   }

   void DrawString(Graphics g, String str, int posX, int posY, int align) {
      SetGraphics(g);
      DrawString(str, posX, posY, align);
   }

   void DrawString(String str, int posX, int posY, int align) {
      // 1920 serves as the wrap width when none is given.
      DrawString(str, posX, posY, align, (1920));
   }

   void DrawString(Graphics g, byte[] data, int posX, int posY, int align) {
      SetGraphics(g);
      DrawString(data, posX, posY, align);
   }

   void DrawString(Graphics g, String str, int posX, int posY, int align,
         int maxWidth) {
      SetGraphics(g);
      DrawString(str, posX, posY, align, maxWidth);
   }

   void PaintAFrame(Graphics g, int anim, int aframe, int posX, int posY,
         int flags, int transparent) {
      SetGraphics(g);
      PaintAFrame(anim, aframe, posX, posY, flags, transparent);
   }

   void PaintAFrame(Graphics g, int anim, int aframe, int posX, int posY,
         int flags, int hx, int hy, int transparent) {
      SetGraphics(g);
      PaintAFrame(anim, aframe, posX, posY, flags, transparent);
   }

   void PaintFrame(Graphics g, int frame, int posX, int posY, int flags) {
      SetGraphics(g);
      PaintFrame(frame, posX, posY, flags);
   }

   void PaintFrame(Graphics g, int frame, int posX, int posY, int flags,
         int transparent) {
      SetGraphics(g);
      PaintFrame(frame, posX, posY, flags, transparent);
   }

   void PaintFrame(Graphics g, int frame, int posX, int posY, int flags,
         int hx, int hy) {
      SetGraphics(g);
      PaintFrame(frame, posX, posY, flags);
   }

   void PaintFrame(Graphics g, int frame, int posX, int posY, int flags,
         int hx, int hy, int transparent) {
      SetGraphics(g);
      PaintFrame(frame, posX, posY, flags, transparent);
   }

   void PaintFModule(Graphics g, int frame, int module, int posX, int posY,
         int flags) {
      SetGraphics(g);
      // Passes the sprite's current alpha (cur_alpha, -1 when unset) as the transparency argument.
      PaintFModule(frame, module, posX, posY, flags, getAlpha());
   }

   void PaintFModule(Graphics g, int frame, int module, int posX, int posY,
         int flags, int hx, int hy) {
      SetGraphics(g);
      PaintFModule(frame, module, posX, posY, flags, getAlpha());
   }

   void GetAFrameRect(int[] rc, int anim, int aframe, int posX, int posY,
         int flags, int hx, int hy) {
      GetAFrameRect(rc, anim, aframe, posX, posY, flags);
   }

   void GetFrameRect(int[] rc, int frame, int posX, int posY, int flags,
         int hx, int hy) {
      GetFrameRect(rc, frame, posX, posY, flags);
   }

   /**
    * Negative ids are ignored, and ids past the last palette select the last one. Example: with 3
    * palettes, SetPalette(7) selects palette 2.
    */
   void SetPalette(int palid) {
      if (palid >= 0) {
         if (palid >= this._palettes)
            this._crt_pal = this._palettes - 1;
         else
            this._crt_pal = palid;
      }
   }

   /**
    * Uses the sprite's current alpha as the transparency argument.
    */
   void PaintAFrame(int anim, int aframe, int posX, int posY, int flags) {
      PaintAFrame(anim, aframe, posX, posY, flags, getAlpha());
   }

   /**
    * Resolves the animation frame to a frame, moves the position by the animation frame's offset,
    * and paints that frame. On an axis whose flip flag is set the offset is subtracted, so it
    * mirrors with the sprite. Exceptions from bad indices or missing data are swallowed.
    */
   void PaintAFrame(int anim, int aframe, int posX, int posY, int flags,
         int transparent) {
      try {
         int off = this._anims_af_start[anim] + aframe;
         int frame = this._aframes_frame[off] & 0xff;
         int drawX, drawY;
         if ((flags & FLAG_ROT_90) != 0) {
            drawX = ((flags & FLAG_FLIP_X) != 0 ? posX - this._aframes_ox[off]
                  : posX + this._aframes_ox[off]);
            drawY = ((flags & FLAG_FLIP_Y) != 0 ? posY - this._aframes_oy[off]
                  : posY + this._aframes_oy[off]);
         } else {
            drawX = ((flags & FLAG_FLIP_X) != 0 ? posX - this._aframes_ox[off]
                  : posX + this._aframes_ox[off]);
            drawY = ((flags & FLAG_FLIP_Y) != 0 ? posY - this._aframes_oy[off]
                  : posY + this._aframes_oy[off]);
         }
         // Precedence makes this flags ^ (aframe flags & 0xf). The animation frame's low four flag
         // bits toggle the caller's, and caller bits above them pass through unchanged.
         PaintFrame(frame, drawX, drawY, flags ^ this._aframes_flags[off]
               & 0xf, transparent);
      } catch (Exception e) {
      }
   }

   private void PaintFrame(int frame, int posX, int posY, int flags) {
      PaintFrame(frame, posX, posY, flags, getAlpha());
   }

   /**
    * Paints frame modules in stored order, so later ones are drawn over earlier ones.
    */
   private void PaintFrame(int frame, int posX, int posY, int flags,
         int transparent) {
      int nFModules = this._frames_nfm[frame] & 0xffff;
      for (int fmodule = 0; fmodule < nFModules; fmodule++)
         PaintFModule(frame, fmodule, posX, posY, flags, transparent);
   }

   /**
    * Positions one frame module relative to posX, posY under the caller's flip and rotate flags,
    * then paints either the module or, for a hyper frame module, the referenced frame. Exceptions
    * are swallowed.
    */
   void PaintFModule(int frame, int fmodule, int posX, int posY, int flags,
         int transparent) {
      try {
         int off = this._frames_fm_start[frame] + fmodule;
         int fm_flags = this._fmodules_flags[off] & 0xff;
         int index = this._fmodules_id[off] & 0xff;
         // Ids are stored in one byte. Flags values 64 to 67 select the second bank of modules, so
         // id 5 with flags 65 paints module 261.
         if (fm_flags >= 64 && fm_flags <= 67)
            index += 256;
         // With per-frame-module palettes, the current palette is taken from the frame module and
         // not restored, so it persists after the call.
         if ((this._bs_flags & BS_FM_PALETTE) != 0)
            this._crt_pal = this._fmodules_pal[off] & 0xff;
         int drawX, drawY;
         if ((flags & FLAG_ROT_90) != 0) {
            // Under FLAG_ROT_90, the x offset moves along y and the y offset along x.
            if ((fm_flags & FLAG_HYPER_FM) != 0) {
               drawY = ((flags & FLAG_FLIP_X) != 0 ? posY - this._fmodules_ox[off]
                     : posY + this._fmodules_ox[off]);
               drawX = ((flags & FLAG_FLIP_Y) != 0 ? posX - this._fmodules_oy[off]
                     : posX + this._fmodules_oy[off]);
            } else {
               drawY = ((flags & FLAG_FLIP_X) != 0 ? (posY - (this._fmodules_ox[off] + (this._modules_w[index] & 0xff)))
                     : posY + this._fmodules_ox[off]);
               drawX = ((flags & FLAG_FLIP_Y) != 0 ? (posX - (this._fmodules_oy[off] + (this._modules_h[index] & 0xff)))
                     : posX + this._fmodules_oy[off]);
            }
         } else if ((fm_flags & FLAG_HYPER_FM) != 0) {
            // A hyper frame module mirrors only its offset, because the referenced frame mirrors
            // its own modules when painted with the same flags.
            drawX = ((flags & FLAG_FLIP_X) != 0 ? (posX - this._fmodules_ox[off])
                  : (posX + this._fmodules_ox[off]));
            drawY = ((flags & FLAG_FLIP_Y) != 0 ? (posY - this._fmodules_oy[off])
                  : (posY + this._fmodules_oy[off]));
         } else {
            // A flipped plain module is placed so its far edge lands where its near edge would be.
            // ox 5, width 10 and posX 100 give 100 - 15 = 85, covering 85..95 instead of 105..115.
            drawX = ((flags & FLAG_FLIP_X) != 0 ? (posX - (this._fmodules_ox[off] + (this._modules_w[index] & 0xff)))
                  : posX + this._fmodules_ox[off]);
            drawY = ((flags & FLAG_FLIP_Y) != 0 ? (posY - (this._fmodules_oy[off] + (this._modules_h[index] & 0xff)))
                  : posY + this._fmodules_oy[off]);
         }
         // Frame-module flag bits 0 to 3 toggle the caller's, as in PaintAFrame. A hyper frame
         // module recurses through PaintFrame.
         if ((fm_flags & FLAG_HYPER_FM) != 0)
            PaintFrame(index, drawX, drawY, flags ^ fm_flags & 0xf, transparent);
         else
            PaintModule(index, drawX, drawY, flags ^ fm_flags & 0xf, transparent);
      } catch (Exception e) {
      }
   }

   /**
    * Replaces the shared decode buffer only when the size changes, then calls CGame.freeMemory. A
    * size of 0 or less leaves temp null, and DecodeImage and drawRGB read temp, so a positive size
    * must be set before they run again.
    */
   public static void setTempBufferSize(int nSize) {
      if (temp == null || temp.length != nSize) {
         temp = null;
         if (nSize > 0) {
            temp = new int[nSize];
         }
         CGame.freeMemory();
      }
   }

   void PaintAFrame(Graphics g, int anim, int aframe, int posX, int posY) {
      SetGraphics(g);
      PaintAFrame(anim, aframe, posX, posY, 0);
   }

   void PaintAFrame(Graphics g, int anim, int aframe, int posX, int posY,
         int flags) {
      SetGraphics(g);
      PaintAFrame(anim, aframe, posX, posY, flags);
   }

   /**
    * Same lookup as GetAnimFrame: the unsigned frame id of an animation frame.
    */
   public int AFrameToFrame(int anim, int aframe) {
      return this._aframes_frame[this._anims_af_start[anim] + aframe] & 0xff;
   }

   /**
    * Draws one module at posX, posY, or in OPERATION_COMPUTERECT mode only grows the static bounds
    * by its unrotated size. A transparent value of -1 means no rotation and no alpha; otherwise
    * bits 16 to 28 give the angle and the low 16 bits the opacity percentage. Exceptions are
    * swallowed.
    */
   void PaintModule(int module, int posX, int posY, int flags, int transparent) {
      try {
         int sizeX = this._modules_w[module] & 0xff;
         int sizeY = this._modules_h[module] & 0xff;
         if (sizeX > 0 && sizeY > 0) {
            if (_operation == OPERATION_COMPUTERECT) {
               if (posX < _rectX1)
                  _rectX1 = posX;
               if (posY < _rectY1)
                  _rectY1 = posY;
               if (posX + sizeX > _rectX2)
                  _rectX2 = posX + sizeX;
               if (posY + sizeY > _rectY2)
                  _rectY2 = posY + sizeY;
            } else {
               int cx = this._gTarget.getClipX();
               int cy = this._gTarget.getClipY();
               int cw = this._gTarget.getClipWidth();
               int ch = this._gTarget.getClipHeight();
               // Modules entirely outside the current clip are skipped. A module whose right or
               // bottom edge only touches the clip's left or top edge is still drawn.
               if (posX + sizeX >= cx && posY + sizeY >= cy
                     && posX < cx + cw && posY < cy + ch) {
                  // The setAlpha below changes cur_alpha. It is put back only after the
                  // decode-and-draw branch, so after a rectangle or cached-image draw the passed
                  // opacity stays set.
                  int alphaBak = this.getAlpha();
                  int angle;
                  if (transparent == -1) {
                     angle = 0;
                  } else {
                     angle = ((transparent & ANGLE_MASK) >> 16);
                  }
                  this.setAlpha((transparent == -1) ? -1 : (transparent & 0xffff));
                  Image img = null;
                  if (this._module_types != null
                        && this._module_types[module] != MD_IMAGE) {
                     this._gTarget.setColor(this._module_colors[module]);
                     int ww = sizeX;
                     int hh = sizeY;
                     // Rectangle modules swap width and height under FLAG_ROT_90. Flips do not
                     // move them.
                     if ((flags & FLAG_ROT_90) != 0) {
                        ww = sizeY;
                        hh = sizeX;
                     }
                     if (this._module_types[module] == MD_RECT) {
                        this._gTarget.drawRect(posX, posY, ww, hh);
                     } else if (this._module_types[module] == MD_FILL_RECT) {
                        CGame.fillRect(this._gTarget, this._module_colors[module],
                              posX, posY, ww, hh, this.getAlpha());
                     }
                  } else {
                     // Single-image sprites build the sheet image for the current palette on first
                     // use, then draw the module's region of it. The module's x and y, read as
                     // 0..255, give the source position, and midp2_flags gives the transform.
                     if ((this._bs_flags & BS_SINGLE_IMAGE) != 0) {
                        if (this._modules_image == null
                              || this._modules_image[this._crt_pal] == null) {
                           BuildCacheImages(this._crt_pal, 0, 0, 0);
                        }
                        img = this._modules_image[this._crt_pal][0];
                        switch (_operation) {
                        case OPERATION_DRAW:
                           this._gTarget.drawRegion(img, (this._modules_x[module]
                                 & 0xff), (this._modules_y[module] & 0xff), sizeX,
                                 sizeY, midp2_flags[flags & 0x7], posX, posY, 0);
                           break;
                        case OPERATION_COMPUTERECT:
                           break;
                        }
                     } else if ((this._bs_flags & BS_MODULE_IMAGES) != 0) {
                        if (this._modules_image != null
                              && this._modules_image[this._crt_pal] != null) {
                           img = this._modules_image[this._crt_pal][module];
                        }
                        // With no cached image, the module is decoded into the shared buffer on
                        // every paint and flipped in software, because drawRGB takes no transform.
                        // The buffer can be changed freely since each decode refills it.
                        if (img == null) {
                           int[] image_data = DecodeImage(module, flags);
                           if (image_data != null) {
                              if ((flags & FLAG_FLIP_X) != 0) {
                                 ImageDataXFlip(image_data, sizeX, sizeY);
                              }
                              if ((flags & FLAG_FLIP_Y) != 0) {
                                 ImageDataYFlip(image_data, sizeX, sizeY);
                              }
                              if (angle == 0) {
                                 drawRGB(this._gTarget, image_data, 0, sizeX, posX,
                                       posY, sizeX, sizeY, this._alpha);
                              } else {
                                 // Positions are passed with 14 fractional bits.
                                 drawRotatedModule(this._gTarget, image_data,
                                       module, posX << 14, posY << 14, angle, false);
                              }
                              this.setAlpha(alphaBak);
                           }
                        } else {
                           switch (_operation) {
                           case OPERATION_DRAW:
                              // Without flags the image is drawn as is. Otherwise the low three
                              // bits pick a drawRegion transform, which also covers FLAG_ROT_90.
                              if (flags != 0) {
                                 this._gTarget.drawRegion(img, 0, 0, sizeX, sizeY,
                                       midp2_flags[flags & 0x7], posX, posY, 0);
                              } else {
                                 this._gTarget.drawImage(img, posX, posY, 0);
                              }
                              break;
                           case OPERATION_COMPUTERECT:
                              break;
                           }
                        }
                     }
                  }
               }
            }
         }
      } catch (Exception e) {
      }
   }

   /**
    * Rotates a decoded module by angle with bilinear sampling into the shared temp2 buffer, then
    * draws it. The destination box is the module size grown on each side by the room the rotated
    * corners need. It is filled row by row while a source position in 12-bit fixed point advances
    * by a constant step per column (f2xd, f2yd) and per row (f1xd, f1yd). The box, with its height
    * rounded up to a multiple of 4, must fit in temp2's 40960 ints.
    */
   void drawRotatedModule(Graphics gg, int[] src, int module, int x, int y,
         int angle, boolean isCue) {
      int w = GetModuleWidth(module);
      int h = GetModuleHeight(module);
      int wdst = w;
      int hdst = h;
      int oldAngle = angle;
      int fw = w / 2 << 12;
      int fh = h / 2 << 12;
      int dir = CGame.atan2(fw, fh);
      int dir2 = CGame.atan2(-fw, fh);
      // Half-diagonal of the module, in the same fixed point as the trig results. It is used to
      // find where the rotated corners fall.
      int dist = CGame.sqrt(((wdst * wdst) + (hdst * hdst)) << 10) << 6;
      int f2xd = CGame.cos(0 - angle);
      int f2yd = CGame.sin(0 - angle);
      int f1x = (fw - ((int) ((long) dist * CGame.cos(dir - angle) >> 12)));
      int f1y = (fh - ((int) ((long) dist * CGame.sin(dir - angle) >> 12)));
      int f1xd = CGame.cos(1024 - angle);
      int f1yd = CGame.sin(1024 - angle);
      int x1 = ((int) ((long) dist * CGame.cos(dir + angle) >> 12) >> 12);
      int y1 = ((int) ((long) dist * CGame.sin(dir + angle) >> 12) >> 12);
      int x2 = ((int) ((long) dist * CGame.cos(dir2 + angle) >> 12) >> 12);
      int y2 = ((int) ((long) dist * CGame.sin(dir2 + angle) >> 12) >> 12);
      // x1 and y1 become the padding per side: the larger rotated half-extent minus half the
      // original size. Example: a 64 by 64 module whose rotated corner reaches 45 pixels from the
      // centre gets 45 - 32 = 13 per side, a box about 90 wide.
      x1 = Math.max(Math.abs(x1), Math.abs(x2)) - wdst / 2;
      y1 = Math.max(Math.abs(y1), Math.abs(y2)) - hdst / 2;
      wdst += x1 * 2;
      // Moving the start back by the padding along both step directions maps the first destination
      // pixel to the top-left of the grown box.
      f1x -= f2xd * x1;
      f1y -= f2yd * x1;
      hdst += y1 * 2;
      f1x -= f1xd * y1;
      f1y -= f1yd * y1;
      // The fractional part of the screen position (bits 2 to 13 of the 14-bit fraction) shifts
      // where sampling starts, so sub-pixel moves show in the output. For normalised angles below
      // 2048 the shift is negated.
      int corrX = (x >> 2) & 4095;
      int corrY = (y >> 2) & 4095;
      int na = CGame.normAngle(oldAngle);
      if (na >= 0 && na < 1024) {
         corrX = -corrX;
         corrY = -corrY;
      } else if (na >= 1024 && na < 2048) {
         corrX = -corrX;
         corrY = -corrY;
      }
      int left = x >> 14;
      int top = y >> 14;
      int centerX = left + wdst / 2;
      int centerY = top + hdst / 2;
      // Allocated once and shared, so the result must be drawn before another rotated draw.
      if (temp2 == null) {
         temp2 = new int[TMP_BUFFER_SIZE];
      }
      int dst[] = temp2;
      // clear the first four rows, then replicate them down the buffer
      for (int k = (wdst << 2) - 1; k > 0;) {
         dst[k--] = 0;
         dst[k--] = 0;
         dst[k--] = 0;
         dst[k--] = 0;
      }
      // Copying 4 cleared rows at a time clears the rest of the box. The last copy can run up to 3
      // rows past hdst.
      int col = 4;
      while (col < hdst) {
         System.arraycopy(dst, 0, dst, col * wdst, wdst << 2);
         col += 4;
      }
      int j = 0;
      while (j < hdst) {
         int f2x = f1x + corrX;
         int f2y = f1y + corrY;
         // Skips leading columns whose sample point lies outside the source. The bound is w - 1
         // and h - 1 so that the right and lower neighbours of each sample exist. Skipped pixels
         // stay transparent 0.
         for (col = 0; col < wdst; col++) {
            int xx = f2x >> 12;
            if (xx < 0 || xx >= w - 1) {
               f2x += f2xd;
               f2y += f2yd;
            } else {
               int yy = f2y >> 12;
               if (yy < 0 || yy >= h - 1) {
                  f2x += f2xd;
                  f2y += f2yd;
               } else {
                  break;
               }
            }
         }
         int d = j * wdst + col;
         // Writes samples until the point leaves the source again; the rest of the row stays
         // cleared.
         while (col < wdst) {
            int xx = f2x >> 12;
            if (xx < 0 || xx >= w - 1) {
               break;
            }
            int yy = f2y >> 12;
            if (yy < 0 || yy >= h - 1) {
               break;
            }
            // bilinear sample of the four neighbouring source pixels
            int off = (yy) * w + xx;
            int ca = src[off];
            int cb = src[off + 1];
            int cc = src[off + w];
            int cd = src[off + w + 1];
            // 8-bit weights come from the 12-bit fractions. The weighted sum is about the channel
            // value times 65025, just under 2^16, so shifting by 16, 8, 0 and -8 and masking puts
            // blue, green, red and alpha straight into their bytes. The alpha shift overflows an
            // int, but only bits above the mask are lost.
            int xrat = (f2x & 4095) >> 4;
            int yrat = (f2y & 4095) >> 4;
            int cxrat = 255 - xrat;
            int cyrat = 255 - yrat;
            int b = (((cd & 255) * xrat + (cc & 255) * cxrat) * yrat + ((cb & 255) * xrat + (ca & 255) * cxrat)
                  * cyrat) >> 16;
            int g = (((cd >> 8 & 255) * xrat + (cc >> 8 & 255) * cxrat) * yrat + ((cb >> 8 & 255) * xrat + (ca >> 8 & 255)
                  * cxrat)
                  * cyrat) >> 8 & 65280;
            int r = (((cd >> 16 & 255) * xrat + (cc >> 16 & 255) * cxrat) * yrat + ((cb >> 16 & 255) * xrat + (ca >> 16 & 255)
                  * cxrat)
                  * cyrat) & 16711680;
            int a = (((cd >> 24 & 255) * xrat + (cc >> 24 & 255) * cxrat) * yrat + ((cb >> 24 & 255) * xrat + (ca >> 24 & 255)
                  * cxrat)
                  * cyrat) << 8 & 0xff000000;
            int pixel = a | r | g | b;
            dst[d++] = pixel;
            f2x += f2xd;
            f2y += f2yd;
            col++;
         }
         f1x += f1xd;
         f1y += f1yd;
         j++;
      }
      // The clip is widened to the whole screen so the grown box is not cut off. The caller's clip
      // is not restored.
      CGame.SetClip(gg, 0, 0, CGame.SCREEN_W, CGame.SCREEN_H);
      // Moving left and top back by the padding keeps the module centred where it would sit
      // unrotated.
      left -= x1;
      top -= y1;
      gg.drawRGB(dst, 0, wdst, left, top, wdst, hdst, true);
   }

   /**
    * Mirrors each row in place by swapping pixel x with width - 1 - x; with an odd width the
    * middle column stays put. Example: row A B C becomes C B A.
    */
   void ImageDataXFlip(final int[] image_data, final int width,
         final int height) {
      for (int y = 0; y < height; y++) {
         int x0 = width >> 1;
         for (int x = 0; x < x0; x++) {
            int offset1 = y * width + x;
            int offset2 = (y + 1) * width - x - 1;
            int temp = image_data[offset1];
            image_data[offset1] = image_data[offset2];
            image_data[offset2] = temp;
         }
      }
   }

   /**
    * Swaps row y with row height - 1 - y in place. With an odd height the middle row is left
    * alone.
    */
   void ImageDataYFlip(final int[] image_data, final int width,
         final int height) {
      int y0 = height >> 1;
      for (int y = 0; y < y0; y++) {
         for (int x = 0; x < width; x++) {
            int offset1 = y * width + x;
            int offset2 = (height - y - 1) * width + x;
            int temp = image_data[offset1];
            image_data[offset1] = image_data[offset2];
            image_data[offset2] = temp;
         }
      }
   }

   /**
    * Caps the value at 100 but leaves negative values as they are. drawRGB treats 0 as draw
    * nothing, 1..99 as blending, and anything else as no blending.
    */
   void setBlendAlpha(int opa) {
      cur_blendApha = opa > 100 ? 100 : opa;
   }

   /**
    * Opacity percentage used by drawRGB and the paint methods. It is capped at 100, and -1 means
    * unset.
    */
   void setAlpha(int opa) {
      cur_alpha = (opa > 100 ? 100 : opa);
   }

   int getAlpha() {
      return cur_alpha;
   }

   void drawRGB(Graphics g, int[] rgbData, int i, int scanlength, int x, int y,
         int width, int height, boolean processAlpha) {
      drawRGB(g, rgbData, i, scanlength, x, y, width, height, processAlpha,
            cur_alpha);
   }

   /**
    * Draws ARGB pixels with two optional alpha steps. First, for opa in 1..100, each non-key
    * pixel's alpha in rgbData is overwritten in place with opa*255/100 (40 gives 102), stopping at
    * the first pixel already at that value. Then, if cur_blendApha is 1..99, a copy in temp has
    * each non-key alpha scaled by that percentage (255 at 50 gives 127), and the copy is drawn. An
    * opa or cur_blendApha of 0 draws nothing.
    */
   void drawRGB(Graphics g, int[] rgbData, int i, int scanlength, int x, int y,
         int width, int height, boolean processAlpha, int opa) {
      if (opa == 0 || cur_blendApha == 0)
         return;
      if (opa <= 100 && opa > 0) {
         final int alpha = (opa * 255 / 100) << 24;
         for (int j = i; j < width * height; j++) {
            if ((rgbData[j] & 0xffffff) != 0xff00ff) {
               if (((opa < 100) && (opa > 0)) && ((alpha >>> 24) == (rgbData[j] >>> 24))) {
                  break;
               }
               rgbData[j] = (rgbData[j] & 0xffffff) | alpha;
            }
         }
      }
      if (cur_blendApha > 0 && cur_blendApha < 100) {
         // temp grows to fit and is shared, so its earlier contents are lost.
         if (temp.length < width * height) {
            temp = new int[width * height];
         }
         System.arraycopy(rgbData, i, temp, 0, width * height);
         for (int j = 0; j < width * height; j++) {
            if ((temp[j] & 0xffffff) != 0xff00ff) {
               final int alpha = ((temp[j] >>> 24) * cur_blendApha / 100) << 24;
               temp[j] = (temp[j] & 0xffffff) | alpha;
            }
         }
         // The copy starts at index 0, so the offset i is not passed on here.
         g.drawRGB(temp, 0, scanlength, x, y, width, height, processAlpha);
      } else {
         g.drawRGB(rgbData, i, scanlength, x, y, width, height, processAlpha);
      }
   }

   public void AlphaBlend(ASprite spr, int frame, int blendtype) {
      BuildCacheImages(0, 0, 0, 0);
      int nFModules = this._frames_nfm[frame] & 0xffff;
      for (int fmodule = 0; fmodule < nFModules; fmodule++) {
         int off = this._frames_fm_start[frame] + fmodule;
         int moduleId = this._fmodules_id[off] & 0xff;
         if (this._modules_image == null
               || this._modules_image[this._crt_pal] == null) {
            continue;
         }
      }
   }

   public int[] AlphaBlendGradual(int[] cur_modules) {
      return cur_modules;
   }

   /**
    * Turns scaling on at scaleFactor (24.8 fixed point, 256 is unscaled) and recreates an empty
    * 10-slot RGB cache that requires an exact size match.
    */
   public void beginScale(int scaleFactor) {
      EnableScale();
      SetScaleFactor(scaleFactor);
      InitScaledImageCachePool(DEFAULT_SCALEPOOL_NUM, DEFAULT_SCALEPOOL_MODE,
            DEFAULT_SCALEPOOL_PRECISION);
   }

   /**
    * Makes sure the module's scaled pixels are cached, then draws a copy of them at x, y at the
    * scaled size. Nothing is drawn if caching fails. The copy matters because drawRGB rewrites
    * alpha bytes in the array it is given.
    */
   public void drawScaleRGB(Graphics g, int[] rgbData, int module, int scanlength, int x,
         int y, int width, int height, boolean processAlpha) {
      final int mode = 1;
      int cacheIndex = -1;
      cacheIndex = PreCacheScaledModele(module, mode, DEFAULT_SCALEPOOL_NUM,
            DEFAULT_SCALEPOOL_NUM);
      if (cacheIndex > -1) {
         int[] tmp = GetCachedModuleRGB(cacheIndex);
         final int[] newDimention = GetScaledMDimension(module);
         int scaledWidth = newDimention[DEF_X];
         int scaledHeight = newDimention[DEF_Y];
         drawRGB(g, tmp, 0, scaledWidth, x, y, scaledWidth, scaledHeight, processAlpha,
               this.cur_alpha);
      }
   }

   public static void DisablePool() {
   }

   public static void EnablePool() {
   }

   static void DelPoolData(ASprite sprite) {
      DelPoolData(sprite, true);
   }

   static void DelPoolData(ASprite sprite, boolean needgc) {
   }

   static void ResetPoolData() {
   }

   /**
    * Keeps retrying until the image is created, calling ResetPoolData after each Error. It returns
    * only with a non-null image.
    */
   static Image Create_RGB_Image(int[] data, int sizeX, int sizeY, boolean alpha) {
      Image img = null;
      while (img == null) {
         try {
            img = Image.createRGBImage(data, sizeX, sizeY, alpha);
         } catch (Error e) {
            System.out.println("create rgb imgae err");
            ResetPoolData();
         }
      }
      return img;
   }

   /**
    * Same retry loop for encoded image bytes, but it catches only OutOfMemoryError; other errors
    * propagate.
    */
   static Image Create_Image(byte[] data, int start, int end) {
      Image img = null;
      while (img == null) {
         try {
            img = Image.createImage(data, start, end);
         } catch (OutOfMemoryError e) {
            System.out.println("create rgb imgae err");
            ResetPoolData();
         }
      }
      return img;
   }

   /**
    * Expands one module's encoded pixels to ARGB using the current palette _crt_pal. Returns null
    * if the encoded data was freed or the palette slot is empty. The result is usually the shared
    * temp buffer, valid only until the next decode; only modules larger than temp get a fresh
    * array. The flags argument is not read.
    */
   int[] DecodeImage(int module, int flags) {
      if (this._modules_data == null || this._modules_data_off == null)
         return null;
      int sizeX = this._modules_w[module] & 0xff;
      int sizeY = this._modules_h[module] & 0xff;
      byte[] image = this._modules_data;
      int si = this._modules_data_off[module], di = 0, ds = sizeX * sizeY;
      int img_data[] = temp;
      if (ds > temp.length) {
         // The 8 spare ints cover the up to 7 extra pixels a packed format writes when
         // width*height is not a multiple of its pixels per byte.
         img_data = new int[ds + 8];
      }
      int tmpImage = 0;
      int clr_is = 0;
      int[] pal = _pal[_crt_pal];
      if (pal == null) {
         img_data = null;
         return img_data;
      }
      if (_data_format == ENCODE_FORMAT_I64RLE) // format: [64 palette, 256* rle]
      {
         // I64RLE: each byte holds a colour index in its low _i64rle_color_bits bits and a run
         // length minus one above them. Example with 64 colours: byte 197 gives index 197 & 63 = 5
         // and 197 >> 6 = 3, so four pixels of colour 5.
         while (di < ds) {
            int c = image[si++] & 0xff;
            int clr = pal[_i64rle_color_mask & c];
            c >>= _i64rle_color_bits;
            while ((c--) >= 0)
               img_data[di++] = clr;
         }
      } else if (_data_format == ENCODE_FORMAT_I127RLE) // format: [127 bit RLE, 256
          // palette]
      {
         int clr_id;
         // I127RLE: a byte above 127 is a run of byte - 128 pixels whose colour index is the next
         // byte; a smaller byte is one pixel of that index. Example: 133, 7 gives five pixels of
         // colour 7.
         while ((di < ds)) {
            int c = image[si++] & 0xff;
            if (c > 127) {
               c -= 128;
               clr_id = image[si++] & 0xff;
               clr_is = pal[clr_id];
               for (int n = (c); n > 0;) {
                  img_data[di++] = clr_is;
                  n--;
               }
            } else {
               clr_id = c;
               img_data[di++] = pal[clr_id];
            }
         }
      } else if ((_data_format == ENCODE_FORMAT_I256RLE)) // format: [256
          // RLE]
      {
         // I256RLE: a byte above 127 is followed by byte - 128 literal colour indices; a smaller
         // byte is a run of that many pixels in the next byte's colour. Example: 3, 10 gives three
         // pixels of colour 10, and 130, 1, 2 gives colours 1 then 2.
         while ((di < ds)) {
            int c = image[si++] & 0xff;
            if (c > 127) {
               c -= 128;
               for (int n = (c); n > 0;) {
                  tmpImage = image[(si++)] & 0xff;
                  img_data[(di++)] = pal[tmpImage];
                  n--;
               }
            } else {
               int c2 = image[(si++)] & 0xff;
               final int clr = pal[c2];
               int ii = (c);
               for (/**/; ii > 0;) {
                  img_data[(di++)] = clr;
                  ii--;
               }
            }
         }
      } else if ((_data_format == ENCODE_FORMAT_I16)) // format: [16 color]
      {
         // Packed formats hold two, four or eight pixels per byte, highest bits first.
         while ((di < ds)) {
            img_data[(di++)] = pal[(image[(si)] >> 4 & 0xf)];
            img_data[(di++)] = pal[(image[(si)] & 0xf)];
            si++;
         }
      } else if ((_data_format == ENCODE_FORMAT_I4)) // format: [4color]
      {
         while ((di < ds)) {
            img_data[(di++)] = pal[(image[(si)] >> 6 & 0x3)];
            img_data[(di++)] = pal[(image[(si)] >> 4 & 0x3)];
            img_data[(di++)] = pal[(image[(si)] >> 2 & 0x3)];
            img_data[(di++)] = pal[(image[(si)] & 0x3)];
            si++;
         }
      } else if ((_data_format == ENCODE_FORMAT_I2)) // format: [2color]
      {
         while ((di < ds)) {
            img_data[(di++)] = pal[(image[(si)] >> 7 & 0x1)];
            img_data[(di++)] = pal[(image[(si)] >> 6 & 0x1)];
            img_data[(di++)] = pal[(image[(si)] >> 5 & 0x1)];
            img_data[(di++)] = pal[(image[(si)] >> 4 & 0x1)];
            img_data[(di++)] = pal[(image[(si)] >> 3 & 0x1)];
            img_data[(di++)] = pal[(image[(si)] >> 2 & 0x1)];
            img_data[(di++)] = pal[(image[(si)] >> 1 & 0x1)];
            img_data[(di++)] = pal[(image[(si)] & 0x1)];
            si++;
         }
      } else if ((_data_format == ENCODE_FORMAT_I256)) // format: [256]
      {
         // I256 stores one colour index per byte. For any other format nothing is written and the
         // buffer comes back unchanged.
         while ((di < ds)) {
            img_data[(di++)] = pal[(image[(si++)] & 0xff)];
         }
      }
      return img_data;
   }

   public void DRAW_STRINGS_SYSTEM___() {
   }

   int GetLineSpacing() {
      return _line_spacing;
   }

   void SetLineSpacing(int spacing) {
      _line_spacing = spacing;
   }

   /**
    * Module 0 is the font's height reference, and the default gap is half of it: 6 for a 12-pixel
    * font.
    */
   void SetLineSpacingToDefault() {
      _line_spacing = (this._modules_h[0] & 0xff) >> 1;
   }

   int GetFontHeight() {
      return this._modules_h[0] & 0xff;
   }

   /**
    * Characters are the frame modules of frame 0, indexed by the value Char2FrameModule returns.
    * The width is that of the module they reference.
    */
   int GetFontWidth(int charId) {
      return GetFrameModuleWidth(0, charId);
   }

   /**
    * Limits UpdateStringSize and getStringWidth to characters i1 up to i2, exclusive. -1 for
    * either keeps the string's own start or end. The bounds stay set until drawPageWordWrap clears
    * them.
    */
   static void SetSubString(int i1, int i2) {
      _index1 = i1;
      _index2 = i2;
   }

   /**
    * Draws str with the bitmap font, wrapping lines wider than maxWidth. align packs the palette
    * in bits 0 to 3, horizontal alignment in bits 4 to 7 (0 left, 16 centre, 32 right), vertical
    * alignment in bits 8 to 11 (0 top, 256 centre, 512 bottom) and a line height in bits 16 to 23.
    * Line start and end indexes go into s_linesInfo, and the text size goes into _text_w and
    * _text_h. Exceptions are swallowed.
    */
   void DrawString(final String str, int posX, int posY, int align, int maxWidth) {
      if (str == null) {
         return;
      }
      try {
         final int data_length = str.length();
         if (data_length > 0) {
            boolean restoreColBak = this._bRestoreCol;
            this._bRestoreCol = true;
            int start = 0, end = 0;
            int x = 0, y = posY;
            int width_max = 0, height_max = 0, LineWidth = 0, LineHeight = (align & 16711680) >> 16;
            int __line_spacing_back = _line_spacing;
            int fontH = GetFontHeight();
            // A line height at least equal to the font height overrides the spacing for this call:
            // height 20 with a 14-pixel font gives spacing 6. The old spacing is restored at the
            // end.
            if (LineHeight >= fontH) {
               _line_spacing = LineHeight - fontH;
            }
            int pal = align & 15;
            int oldPal = pal;
            final int h_align = align & 240;
            final int v_align = (align & 3840);
            // For centre or bottom alignment, the first pass only measures, since nothing is drawn
            // while v_align_top is false. When the text ends, y is moved up and the loop restarts
            // from the beginning with drawing on.
            boolean v_align_top = (v_align == 0);
            int row = 0;
            this.s_linesCount = 0;
            s_linesInfo[s_linesCount << 1] = 0;
            boolean permitChangeLine = true;
            int tmpWidth = 0;
            int tmpIndex = 0;
            while (start < data_length) {
               int width = 0;
               int lastBlank = end + 1;
               int width_last = 0;
               int c = 0;
               // Measuring pass: scans until a line-break character, the end of the text, or the
               // first character that overflows maxWidth.
               while (end < data_length) {
                  c = str.charAt(end);
                  int fm;
                  if (((c == '^') | (c == 10))) {
                     end++;
                     break;
                  } else if (c == 91) {
                     // '[' and ']' enclose a run that must stay on one line. Break points inside
                     // it are not recorded, and its width is tracked so that on overflow the line
                     // can end before the '['.
                     tmpIndex = end;
                     end++;
                     permitChangeLine = false;
                     continue;
                  } else if (c == 93) {
                     end++;
                     permitChangeLine = true;
                     tmpIndex = 0;
                     tmpWidth = 0;
                     continue;
                  } else if ('|' == c) { // skip for color
                     // '|' and the digit after it change the colour and take no width.
                     end += 2;
                     continue;
                  } else if (32 <= c) {
                     fm = Char2FrameModule(c);
                  } else if (1 == c) { // skip for color
                     end++;
                     continue;
                  } else if (2 == c) {
                     // Code 2 takes the next character as a raw frame-module index instead of
                     // mapping it.
                     end++;
                     fm = str.charAt(end);
                  } else {
                     end++;
                     continue;
                  }
                  int cWidth = GetFontWidth(fm);
                  // Frame module 0's x offset is added after every character as spacing.
                  width += (cWidth + this._fmodules_ox[0]);
                  if (!permitChangeLine) {
                     tmpWidth += cWidth;
                  }
                  if (width <= maxWidth) {
                     // A space is a break point unless '!' or ':' follows, which keeps those marks
                     // on the word's line. '.', '!' and ':' are themselves break points and stay
                     // at the end of the line.
                     if ((32) == c) {
                        int nextc = 0;
                        if ((end + 1) < data_length) {
                           nextc = str.charAt(end + 1);
                        }
                        if ((nextc != '!') && (nextc != ':') && (permitChangeLine)) {
                           lastBlank = end;
                           width_last = width - 5;
                        }
                     } else if ((((46 == c) || (33 == c)) || (58 == c))
                           && (permitChangeLine)) {
                        lastBlank = end;
                        width_last = width;
                     }
                     end++;
                  } else {
                     // Overflow inside brackets moves the line end back to the '[' and removes the
                     // bracketed width, so the whole run starts the next line.
                     if (!permitChangeLine) {
                        end = tmpIndex;
                        width -= tmpWidth;
                        tmpIndex = 0;
                        tmpWidth = 0;
                        permitChangeLine = true;
                     }
                     if ((32) == c) {
                        int nextc = 0;
                        if ((end + 1) < data_length) {
                           nextc = str.charAt(end + 1);
                        }
                        if ((nextc != '!') && (nextc != ':') && (permitChangeLine)) {
                           lastBlank = end;
                           width_last = width - GetFontWidth(fm);
                        }
                        end++;
                     }
                     // If a break point was seen, the line ends just after it with the width
                     // measured there. Otherwise it ends before the overflowing character, which
                     // starts the next line.
                     if (width_last > 0) {
                        width = width_last;
                        end = lastBlank + 1;
                     }
                     break;
                  }
               }
               if (LineWidth < width)
                  LineWidth = width;
               // Drawing happens only when s_isRealDrawText is set, so clearing it turns the call
               // into a pure measurement.
               if (this.s_isRealDrawText && v_align_top) {
                  // The start x comes from the horizontal alignment and the measured width: right
                  // alignment with width 80 at posX 200 starts at 120.
                  if (h_align == 32)
                     x = posX - width;
                  else if (h_align == 16)
                     x = posX - (width >> 1);
                  else if (h_align == 0)
                     x = posX;
                  int ii = start;
                  for (/**/; ii < end; ii++) {
                     c = str.charAt(ii);
                     // '|' followed by a digit sets the palette to that digit for the rest of the
                     // line. The digit itself is skipped.
                     if ('|' == c) { // color change
                        pal = str.charAt(ii + 1) - 48;
                        ii++;
                        continue;
                     } else if (c == 91 || c == 93) {
                        // bracket markers are not drawn
                        continue;
                     } else if (((('^' == c) | (10 == c)))) {
                        end = ii + 1;
                        break;
                     } else if (32 <= c) {
                        c = Char2FrameModule(c);
                     } else if (1 == c) {
                        // Code 1 followed by a character sets the palette from that character's
                        // value. 255 returns to the palette given in align, and values at or past
                        // the palette count are ignored.
                        ii++;
                        int _pal = str.charAt(ii) & 0xff;
                        if (255 == _pal) {
                           pal = oldPal;
                        } else if (_pal < this._palettes) {
                           pal = _pal;
                        }
                        continue;
                     } else if (2 == c) {
                        ii++;
                        c = str.charAt(ii) & 0xff;
                     } else {
                        continue;
                     }
                     // Each character is drawn in its palette, and the current palette is then set
                     // back to the align palette.
                     SetPalette(pal);
                     PaintFModule(_gTarget, 0, c, x, y, 0);
                     SetPalette(oldPal);
                     x += (GetFontWidth(c) + this._fmodules_ox[0]);
                  }
               }
               start = end;
               y += (_line_spacing + fontH);
               // s_linesInfo stores two shorts per line: slot 2n is where line n starts and slot
               // 2n + 1 where it ends.
               s_linesInfo[(this.s_linesCount << 1) + 1] = (short) start;
               this.s_linesCount++;
               s_linesInfo[this.s_linesCount << 1] = (short) start;
               height_max += (_line_spacing + fontH);
               if (width_max < width)
                  width_max = width;
               row++;
               // The spacing after the last line is not counted. Example: 3 lines of a 10-pixel
               // font with spacing 2 give 36 - 2 = 34.
               if (start >= data_length) {
                  height_max -= _line_spacing;
               }
               if ((!v_align_top) && (start >= data_length)) {
                  // Centre alignment moves the first line up by half the total height (17 in the
                  // example above); bottom alignment moves it up by all of it.
                  if (v_align == 256) {
                     y = posY - (height_max >> 1);
                  } else if (v_align == 512) {
                     y = posY - height_max;
                  }
                  width_max = 0;
                  height_max = 0;
                  row = 0;
                  start = 0;
                  end = 0;
                  v_align_top = true;
               }
            }
            s_linesInfo[(this.s_linesCount << 1) + 1] = (short) start;
            _text_h = height_max;
            _text_w = width_max;
            _line_spacing = __line_spacing_back;
         }
      } catch (Exception exception) {
      }
   }

   /**
    * Decodes bStr as UTF-8, falling back to the platform default charset, and draws it with a
    * 1920-pixel wrap width.
    */
   void DrawString(byte[] bStr, int x, int y, int anchor) {
      String s;
      try {
         s = new String(bStr, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         s = new String(bStr);
      }
      DrawString(s, x, y, anchor, 1920);
   }

   /**
    * Width of s as computed by UpdateStringSize, within the SetSubString bounds.
    */
   public int MeasureText(String s) {
      UpdateStringSize(s);
      return _text_w;
   }

   /**
    * Distance between the tops of two text lines: font height plus line spacing.
    */
   int GetLineHeight() {
      return _line_spacing + (this._modules_h[0] & 0xff);
   }

   /**
    * Sets _text_w to the widest line and _text_h to the total height of s between the SetSubString
    * bounds, without drawing. Each character adds its module width, its own frame-module x offset,
    * frame module 0's x offset and _char_spacing. The spacing after the last character is removed
    * at the end.
    */
   void UpdateStringSize(String s) {
      _text_w = 0;
      _text_h = this._modules_h[0] & 0xff;
      int c = 0, tw = 0;
      int index1 = 0;
      if (_index1 >= 0) {
         index1 = _index1;
      }
      int index2 = 0;
      if (_index2 >= 0) {
         index2 = _index2;
      } else {
         index2 = s.length();
      }
      int i = index1;
      for (/**/; i < index2; i++) {
         c = s.charAt(i);
         // '^' skips itself and the following character. A newline closes the current line and
         // adds one line height.
         if ('^' == c) {
            i++;
            continue;
         } else if (32 <= c) {
            c = Char2FrameModule(c);
         } else if (10 == c) {
            if (tw > _text_w)
               _text_w = tw;
            tw = 0;
            _text_h += (_line_spacing + (this._modules_h[0] & 0xff));
            continue;
         } else if (1 == c) {
            // Code 1 skips the palette character that follows; code 2 uses the next character as a
            // raw frame-module index.
            i++;
            continue;
         } else if (2 == c) {
            i++;
            c = s.charAt(i);
         } else {
            continue;
         }
         tw += (GetFontWidth(c)
               + this._fmodules_ox[c] + this._fmodules_ox[0] + this._char_spacing);
      }
      if (tw > _text_w)
         _text_w = tw;
      if (_text_w > 0)
         _text_w -= this._fmodules_ox[0];
   }

   /**
    * Width of s between the SetSubString bounds, measured as one line. Newlines and other control
    * characters take no width, '|' skips the digit after it, and each character's own frame-module
    * x offset is subtracted rather than added. The result is returned and also stored in _text_w.
    */
   int getStringWidth(String s) {
      _text_w = 0;
      int c = 0, tw = 0;
      int index1 = 0;
      if (_index1 >= 0) {
         index1 = _index1;
      }
      int index2 = 0;
      if (_index2 >= 0) {
         index2 = _index2;
      } else {
         index2 = s.length();
      }
      int i = index1;
      for (/**/; i < index2; i++) {
         c = s.charAt(i);
         if ('|' == c) {
            i++;
            continue;
         } else if (32 <= c) {
            c = Char2FrameModule(c);
         } else if (1 == c) {
            i++;
            continue;
         } else if (2 == c) {
            i++;
            c = s.charAt(i);
         } else {
            continue;
         }
         tw += (GetFontWidth(c)
               - this._fmodules_ox[c] + this._fmodules_ox[0] + this._char_spacing);
      }
      if (tw > _text_w)
         _text_w = tw;
      if (_text_w > 0)
         _text_w -= this._fmodules_ox[0];
      return _text_w;
   }

   /**
    * Auto ness dich chuoi
    * 
    * @param strText
    *           Chuoi can update
    * @param nMaxWidth
    *           Do dai toi da
    */
   public void updatePageAutoWordWrap(String strText, int nMaxWidth) {
      // Splits strText into lines no wider than nMaxWidth and stores them as start/end pairs in
      // s_linesInfo, counted by s_linesCount. A nMaxWidth of 0 or less breaks only at newlines.
      // The table has room for 100 lines.
      int nTextLength = strText.length();
      int nStartPos = 0;
      this.s_linesCount = 0;
      int nLineWidth = 0;
      int nLastSplitPos = -1;
      for (int i = 0; i < nTextLength; i++) {
         int c = strText.charAt(i);
         boolean bIsNewLine = false;
         // A newline ends the line just before it, and the next line starts after it.
         if (c == '\n') { // Newline
            // create new line
            s_linesInfo[this.s_linesCount << 1] = (short) nStartPos;
            s_linesInfo[(this.s_linesCount << 1) + 1] = (short) i;
            nStartPos = i + 1;
            bIsNewLine = true;
         } else if (nMaxWidth > 0) {
            int fm = 0;
            // Characters below 32 are measured with the width of entry 0.
            if (c >= 32) {
               fm = Char2FrameModule(c);
            }
            // if have width limit
            // Calculate this char width
            int nCharWidth = GetFontWidth(fm);
            // measure now
            nLineWidth += nCharWidth;
            boolean bIsNormalSplitChar = (c == '.') || (c == '?')
                  || (c == '!') || (c == ',');
            int nGap = nLineWidth - nMaxWidth;
            // Once the line is too wide, a space becomes a break point. So does '.', '?', '!' or
            // ',' if the overflow is at most half of nMaxWidth.
            if (nGap > 0) {
               // mean width > max char width
               if ((bIsNormalSplitChar && (nGap <= (nMaxWidth >> 1)))
                     || (c == ' ')) {
                  nLastSplitPos = i;
               }
               // if last split pos >=0 mean we met ' ' or . or ?
               if (nLastSplitPos >= 0) {
                  // Breaking rewinds i to the break point, so scanning resumes right after it. A
                  // punctuation break keeps the mark on the line (end = position + 1), and a space
                  // break drops it (end = position). With no break point yet, the line keeps
                  // growing until one appears.
                  i = nLastSplitPos;
                  // count add 1 to avoid add space char
                  s_linesInfo[this.s_linesCount << 1] = (short) nStartPos;
                  nStartPos = nLastSplitPos + 1;
                  if (strText.charAt(nLastSplitPos) != ' ') {
                     s_linesInfo[(this.s_linesCount << 1) + 1] = (short) nStartPos;
                  } else {
                     s_linesInfo[(this.s_linesCount << 1) + 1] = (short) nLastSplitPos;
                  }
                  bIsNewLine = true;
               }
            } else if ((c == ' ') || bIsNormalSplitChar) {
               // Within the limit, spaces and the four marks are remembered as the latest break
               // point.
               nLastSplitPos = i;
            }
         }
         if (bIsNewLine) {
            this.s_linesCount++;
            nLastSplitPos = -1;
            nLineWidth = 0;
            // One leading space after a break is skipped.
            if (nStartPos < nTextLength
                  && strText.charAt(nStartPos) == ' ') {
               // remove space at the begin of line
               nStartPos++;
            }
         }
      }
      // Whatever remains after the last break becomes the final line.
      if (nStartPos < nTextLength) {
         s_linesInfo[this.s_linesCount << 1] = (short) nStartPos;
         s_linesInfo[(this.s_linesCount << 1) + 1] = (short) nTextLength;
         this.s_linesCount++;
      }
   }

   /**
    * Draws through DrawString, which does its own wrapping at nMaxWidth; the s_linesInfo table is
    * not read here.
    */
   public void drawPageAutoWordWrap(Graphics g, String s, int x, int y,
         int anchor, int nMaxWidth) {
      DrawString(g, s, x, y, anchor, nMaxWidth);
   }

   /**
    * Dich tung trang,co auto ness dong hoac khong
    * 
    * @param g
    *           graphic
    * @param s
    *           String Can ve
    * @param x
    *           toa do x
    * @param y
    *           to do y
    * @param anchor
    *           flag
    * @param nMaxWidth
    *           chieu dai toi da
    * @param bAutoUpdate
    *           neu la false than k chinh sua lai string
    */
   public void drawPageWordWrap(Graphics g, String s, int x, int y, int anchor,
         int nMaxWidth, boolean bAutoUpdate) {
      // Optionally recomputes the lines, then moves y up by the total text height for bottom
      // alignment (512) or by half of it for centre (256). It draws with the vertical bits
      // cleared, so DrawString draws top-aligned in one pass.
      if (bAutoUpdate) {
         // update chuoi moi
         updatePageAutoWordWrap(s, nMaxWidth);
      }
      // Draw it at anchor
      int th = _line_spacing + (this._modules_h[0] & 0xff);
      // Example: 4 lines of a 12-pixel font with spacing 3 give 4 * 15 - 3 = 57, so centre
      // alignment moves y up 28.
      int textH = (this.s_linesCount * th - _line_spacing);
      if ((anchor & 512) != 0) {
         y -= textH;
      } else if ((anchor & 256) != 0) {
         y -= textH >> 1;
      }
      DrawString(g, s, x, y, anchor & (~3840), nMaxWidth);
      // Clears the SetSubString bounds so later measurements cover whole strings.
      _index1 = -1;
      _index2 = -1;// reset
      if (bAutoUpdate) {
         this.s_linesCount = 0; // reset
      }
   }

   public void drawPageAutoWordWrap(Graphics g, String s, int x, int y,
         int anchor) {
      // Uses 255 as the wrap width.
      drawPageAutoWordWrap(g, s, x, y, anchor, (255));
   }

   public void ___DRAW_STRINGS_SYSTEM() {
   }

   /**
    * Changes the palette count in place within the 48 preallocated slots. Growing adds zero-filled
    * palettes as long as palette 0, and shrinking drops the highest ones. Example: going from 2 to
    * 4 adds palettes 2 and 3.
    */
   public void setPaletteCount(int nPaletteCount) {
      if (nPaletteCount > this._palettes) {
         for (int i = 0; i < nPaletteCount - this._palettes; i++) {
            this._pal[this._palettes + i] = new int[this._pal[0].length];
         }
      } else if (nPaletteCount < this._palettes) {
         for (int i = 0; i < this._palettes - nPaletteCount; i++) {
            this._pal[this._palettes - 1 - i] = null;
         }
      }
      this._palettes = nPaletteCount;
   }

   /**
    * Copies palInfo into palette nPalIndex (-1 means the current one), up to the shorter of the
    * two lengths, skipping every colour index listed in resPalInfo; for example, resPalInfo {0}
    * keeps colour 0. It then drops that palette's cached images so later paints use the new
    * colours, and re-enters the same pool after removing this sprite's pool slots.
    */
   public void changePalette(int[] palInfo, int nPalIndex, int[] resPalInfo) {
      if (nPalIndex == -1) {
         nPalIndex = this._crt_pal;
      }
      int nMinLength = Math.min(this._pal[nPalIndex].length, palInfo.length);
      for (int i = 0; i < nMinLength; i++) {
         if (resPalInfo != null) {
            int j = 0;
            for (/**/; j < resPalInfo.length; j++) {
               if (i == resPalInfo[j]) {
                  break;
               }
            }
            if (j != resPalInfo.length) {
               continue;
            }
         }
         this._pal[nPalIndex][i] = palInfo[i];
      }
      if (this._modules_image != null
            && this._modules_image[nPalIndex] != null) {
         for (int i = 0; i < this._nModules; i++) {
            this._modules_image[nPalIndex][i] = null;
         }
      }
      // Neu doi mau lai can xu ly cache...
      if (this.m_nPoolIndex != -1) {
         int nPoolIndex = this.m_nPoolIndex;
         disablePool(false);
         enablePool(nPoolIndex);
      }
   }

   /**
    * Returns the live array. Edits change the colours of later decodes but do not clear cached
    * images.
    */
   public int[] getPalette(int nPalIndex) {
      int i = (nPalIndex == -1) ? this._crt_pal : nPalIndex;
      return this._pal[i];
   }

   /**
    * Unlike SetPalette, an id at or past the palette count is ignored rather than clamped.
    */
   void SetCurrentPalette(int pal) {
      if (pal < this._palettes) {
         this._crt_pal = pal;
      }
   }

   int GetCurrentPalette() {
      return this._crt_pal;
   }

   void SetColor(int index, int color) {
      this._pal[this._crt_pal][index] = (short) color;
   }

   /**
    * Derives a palette from 16-bit 4444 entries. A negative type returns pal itself, and 0 returns
    * null. Type 4 returns a new palette with each red moved halfway to 15, green and blue halved
    * and alpha kept; other positive types return an all-zero palette. Example: 0xF248 becomes
    * 0xF824.
    */
   static int[] GenPalette(int type, int[] pal) {
      int[] new_pal = null;
      if (type < 0)
         new_pal = pal;
      else if (type == 0)
         new_pal = null;
      else if (type > 0) {
         new_pal = new int[pal.length];
         switch (type) {
         case 4:
            for (int i = 0; i < pal.length; i++) {
               int a = (pal[i] & 61440) >> 12;
               int r = (pal[i] & 3840) >> 8;
               int g = (pal[i] & 240) >> 4;
               int b = (pal[i] & 15);
               int avg = (((r + g + b) / 3) & 15);
               // + binds tighter than <<, so this builds ((a*16 + red) * 16 + green) * 16 + blue.
               new_pal[i] = (((a << 4) + (r + 15) / 2 << 4) + g / 2 << 4)
                     + b / 2;
            }
            break;
         }
      }
      return new_pal;
   }

   /**
    * Same derivation for 32-bit ARGB: red moves halfway to 255, green and blue are halved, and
    * alpha is kept. Example: 0xFF204060 becomes 0xFF8F2030.
    */
   static int[] GenPalette8888(int type, int[] pal) {
      int[] new_pal = null;
      if (type < 0)
         new_pal = pal;
      else if (type == 0)
         new_pal = null;
      else if (type > 0) {
         new_pal = new int[pal.length];
         switch (type) {
         case 4:
            for (int i = 0; i < pal.length; i++) {
               int a = (pal[i] & -16777216);
               int r = (pal[i] & 0xff0000) >> 16;
               int g = (pal[i] & 65280) >> 8;
               int b = (pal[i] & 255);
               int avg = (((r + g + b) / 3) & 255);
               new_pal[i] = (r + 255) / 2 << 16 | a | g / 2 << 8 | b / 2;
            }
            break;
         }
      }
      return new_pal;
   }

   /**
    * Sets a 4-bit alpha on 4444 entries from a percentage, computed as (alpha * 16) / 100, so 50
    * gives 8. Entries whose low 12 bits equal 3855 (0xF0F) are left alone.
    */
   void ModifyPaletteAlpha(int palNb, short alpha) {
      short s = (short) ((alpha << 4) / 100);
      for (int i = 0; i < this._pal[palNb].length; i++) {
         if ((this._pal[palNb][i] & 4095) != 3855)
            this._pal[palNb][i] = (short) ((s & 15) << 12 | (this._pal[palNb][i] & 4095));
      }
   }

   /**
    * Sets the alpha byte of every entry from a percentage (50 gives 127). Entries whose RGB is
    * 0xFF00FF keep their alpha.
    */
   void ModifyPaletteAlpha(int palNb, int alpha) {
      int alphaBits = (alpha * 255 / 100) << 24;
      for (int i = 0; i < this._pal[palNb].length; i++) {
         if ((this._pal[palNb][i] & 16777215) != 16711935)
            this._pal[palNb][i] = this._pal[palNb][i] & 16777215 | alphaBits;
      }
   }

   /**
    * Copies all of src to the front of dest, so dest must be at least as long.
    */
   public static final void Memcpy(int[] dest, int[] src) {
      System.arraycopy(src, 0, dest, 0, src.length);
   }

   /**
    * Formats a 24.8 value with three decimals. The integer part comes from the absolute value and
    * the fraction from the low byte, negated back for negative inputs. Example: 384 gives 1.500
    * and -384 gives -1.500.
    */
   public static String DBG_FP24_8ToString(int src) {
      String tempString = "";
      if (src < 0)
         tempString = tempString + "-";
      tempString = tempString + (Math.abs(src) >> DEF_FP24_8_SHIFT);
      tempString = tempString + ".";
      int dec = src & DEF_FP24_8_DEC_MASKCODE;
      if (src < 0)
         dec = (~dec + 1) & DEF_FP24_8_DEC_MASKCODE;
      int temp = dec * 1000 / DEF_FP24_8_SCALE;
      if (temp < 10)
         tempString = tempString + "00" + temp;
      else if (temp < 100)
         tempString = tempString + "0" + temp;
      else
         tempString = tempString + temp;
      return tempString;
   }

   public static final int[] Vector2DNew() {
      return new int[DEF_VECTOR_2D_SIZE];
   }

   public static final int[] Vector2DNew(int x, int y) {
      int[] temp = Vector2DNew();
      Vector2DInit(temp, x, y);
      return temp;
   }

   public static final void Vector2DInit(int[] va, int x, int y) {
      va[DEF_X] = x;
      va[DEF_Y] = y;
   }

   /**
    * Multiplies both components by k in 24.8 using long arithmetic, so large products do not
    * overflow before the shift. k 384 turns (20, 10) into (30, 15).
    */
   public static final void Vector2DScaleFP24_8(int k, int[] va) {
      va[DEF_X] = (int) ((((long) (k) * (long) va[DEF_X]) >> DEF_FP24_8_SHIFT));
      va[DEF_Y] = (int) ((((long) (k) * (long) va[DEF_Y]) >> DEF_FP24_8_SHIFT));
   }

   public void SetScaleFactor(int scaleFactor) {
      m_scaleFactor = scaleFactor;
   }

   public int GetScaleFactor() {
      return m_scaleFactor;
   }

   public void EnableScale() {
      m_enableScale = true;
   }

   public void DisableScale() {
      m_enableScale = false;
   }

   public void EnableBiLinearFilter() {
      m_scalingFilter = SCALING_FILTER_BI_LINEAR;
   }

   public void DisableBiLinearFilter() {
      m_scalingFilter = SCALING_FILTER_NEAREST_POINT;
   }

   private int[] GetScaledFMPosition(int srcX, int srcY) {
      int vSrc[] = Vector2DNew(srcX, srcY);
      vSrc[DEF_X] = ((m_scaleFactor * srcX) >> DEF_FP24_8_SHIFT);
      vSrc[DEF_Y] = ((m_scaleFactor * srcY) >> DEF_FP24_8_SHIFT);
      return vSrc;
   }

   /**
    * Module size at m_scaleFactor: a 20 by 10 module at 128 becomes 10 by 5. The scale factor
    * passed to the cache methods plays no part in this size.
    */
   private int[] GetScaledMDimension(int moduleIndex) {
      int vSrc[] = Vector2DNew(_modules_w[moduleIndex] & 255,
            _modules_h[moduleIndex] & 255);
      Vector2DScaleFP24_8(m_scaleFactor, vSrc);
      return vSrc;
   }

   /**
    * Nearest-point scaling: each destination pixel takes the source pixel at the floored
    * proportional position. Doubling a 4-pixel row reads source columns 0, 0, 1, 1, 2, 2, 3, 3.
    */
   public static int[] ScaleImage(int[] srcImage, int srcWidth, int srcHeight,
         int destWidth, int destHeight) {
      int i, j;
      int scaledImage[] = new int[destWidth * destHeight];
      for (i = 0; i < destHeight; i++) {
         final int srcY = srcHeight * i / destHeight;
         for (j = 0; j < destWidth; j++) {
            final int srcX = srcWidth * j / destWidth;
            scaledImage[i * destWidth + j] = srcImage[srcY * srcWidth + srcX];
         }
      }
      return scaledImage;
   }

   /**
    * Reads the image's pixels with getRGB, scales them as above and returns a new image with
    * alpha.
    */
   public static Image ScaleImage(Image src, int destWidth, int destHeight) {
      final int srcWidth = src.getWidth();
      final int srcHeight = src.getHeight();
      int srcRGB[] = new int[srcWidth * srcHeight];
      src.getRGB(srcRGB, 0, srcWidth, 0, 0, srcWidth, srcHeight);
      return Image.createRGBImage(ScaleImage(srcRGB, srcWidth,
            srcHeight, destWidth, destHeight), destWidth, destHeight, true);
   }

   /**
    * Horizontal linear pass. Source positions are computed in 24.8, and each destination pixel
    * blends the source pixel at the integer position with its right neighbour, weighting the left
    * one 255 minus the fraction. The last destination column, and positions on the last source
    * column, copy a pixel without blending. Example: for 2 to 4 pixels, column 1 sits at position
    * 128, so pixels 0 and 1 blend with weight 127 on pixel 0.
    */
   private static int[] scaleImageLinearFilterH(int[] srcImage, int srcWidth,
         int srcHeight, int destWidth, int destHeight) {
      int i, j;
      int scaledImage[] = new int[destWidth * destHeight];
      final int srcWidthFP = srcWidth << DEF_FP24_8_SHIFT;
      final int srcHeightFP = srcHeight << DEF_FP24_8_SHIFT;
      for (i = 0; i < destHeight; i++) {
         final int srcYFP = srcHeightFP * i / destHeight;
         final int srcY = srcYFP >> DEF_FP24_8_SHIFT;
         for (j = 0; j < destWidth; j++) {
            final int srcXFP = srcWidthFP * j / destWidth;
            final int alphaFactorH = (255 - (srcXFP & DEF_FP24_8_DEC_MASKCODE));
            int srcX = srcXFP >> DEF_FP24_8_SHIFT;
            if (j == (destWidth - 1)) {
               srcX += srcY * srcWidth;
               scaledImage[i * destWidth + j] = srcImage[srcX];
            } else if (srcX == (srcWidth - 1)) {
               srcX += srcY * srcWidth;
               scaledImage[i * destWidth + j] = srcImage[srcX];
            } else {
               final int left = srcImage[srcY * srcWidth + srcX];
               srcX = (srcX + srcY * srcWidth) + 1;
               scaledImage[i * destWidth + j] = ColorLinearBlend(left,
                     srcImage[srcX], alphaFactorH);
            }
         }
      }
      return scaledImage;
   }

   /**
    * Vertical counterpart: blends each pixel with the one below, using the row fraction. The last
    * destination row and the last source row copy without blending.
    */
   private static int[] scaleImageLinearFilterV(int[] srcImage, int srcWidth,
         int srcHeight, int destWidth, int destHeight) {
      int i, j;
      int scaledImage[] = new int[destWidth * destHeight];
      final int srcWidthFP = srcWidth << DEF_FP24_8_SHIFT;
      final int srcHeightFP = srcHeight << DEF_FP24_8_SHIFT;
      for (i = 0; i < destHeight; i++) {
         final int srcYFP = srcHeightFP * i / destHeight;
         int srcY = srcYFP >> DEF_FP24_8_SHIFT;
         final int alphaFactorV = (255 - (srcYFP & DEF_FP24_8_DEC_MASKCODE));
         for (j = 0; j < destWidth; j++) {
            final int srcXFP = srcWidthFP * j / destWidth;
            int srcX = srcXFP >> DEF_FP24_8_SHIFT;
            if (i == (destHeight - 1)) {
               srcX += srcY * srcWidth;
               scaledImage[i * destWidth + j] = srcImage[srcX];
            } else if (srcY == (srcHeight - 1)) {
               srcX += srcY * srcWidth;
               scaledImage[i * destWidth + j] = srcImage[srcX];
            } else {
               final int upper = srcImage[srcY * srcWidth + srcX];
               srcX = srcX + (srcY + 1) * srcWidth;
               scaledImage[i * destWidth + j] = ColorLinearBlend(upper,
                     srcImage[srcX], alphaFactorV);
            }
         }
      }
      return scaledImage;
   }

   /**
    * Scales the width first while keeping the source height, then scales that result's height,
    * which makes the filter separable.
    */
   private static int[] scaleImageBiLinearFilter(int[] srcImage, int srcWidth,
         int srcHeight, int destWidth, int destHeight) {
      int[] tempImage = scaleImageLinearFilterH(srcImage, srcWidth, srcHeight,
            destWidth, srcHeight);
      return scaleImageLinearFilterV(tempImage, destWidth,
            srcHeight, destWidth, destHeight);
   }

   /**
    * Mixes two ARGB colours per channel as (src * blendFactor + dest * (256 - blendFactor)) >> 8.
    * If either colour has alpha 0, the source is returned unchanged, so fully transparent pixels
    * are never mixed into a colour. Example: factor 128 between channel values 0xFF and 0x00 gives
    * 0x7F.
    */
   public static int ColorLinearBlend(int srcColor, int destColor,
         int blendFactor) {
      if(((destColor & 0xff000000)) == 0 || ((srcColor & 0xff000000)) == 0) {
         return srcColor;
      }
      final int factorCom = (256 - blendFactor);
      final int destAlpha = (((srcColor >> 24) & 0xff) * blendFactor + ((destColor >> 24) & 0xff)
            * factorCom) >> 8;
      final int destRed = (((srcColor >> 16) & 0xff) * blendFactor + ((destColor >> 16) & 0xff)
            * factorCom) >> 8;
      final int destGreen = (((srcColor >> 8) & 0xff) * blendFactor + ((destColor >> 8) & 0xff)
            * factorCom) >> 8;
      final int destBlue = (((srcColor) & 0xff) * blendFactor + ((destColor) & 0xff)
            * factorCom) >> 8;
      return ((destAlpha << 24) | (destRed << 16) | (destGreen << 8) | (destBlue));
   }

   /**
    * Replaces the alpha byte with alpha (0..255) on every pixel that is not fully transparent.
    * Fully transparent pixels stay that way.
    */
   public static void SetAlphaBitInRGB(int[] rgb, int alpha) {
      final int len = rgb.length;
      final int alphaBit = alpha << 24;
      for (int i = 0; i < len; i++) {
         if (((rgb[i] & 0xff000000)) != 0) {
            rgb[i] = (rgb[i] & 0xffffff) | alphaBit;
         }
      }
   }

   private int[] GetScaledModuleRGBMode(int moduleIndex, int scaleFactor,
         int[] rgbData, Image image) {
      return ScaleModuleRGB(moduleIndex, scaleFactor, rgbData, image);
   }

   private Image GetScaledModuleImageMode(int moduleIndex, int scaleFactor,
         int[] rgbData, Image image) {
      return ScaleModuleImage(moduleIndex, scaleFactor, rgbData, image);
   }

   /**
    * Scales the module's pixels and wraps them in a new alpha image of the scaled size.
    */
   private Image ScaleModuleImage(int moduleIndex, int scaleFactor,
         int[] rgbData, Image image) {
      final int[] newDimention = GetScaledMDimension(moduleIndex);
      int scaledWidth = newDimention[DEF_X];
      int scaledHeight = newDimention[DEF_Y];
      int scaledImage[] = ScaleModuleRGB(moduleIndex, scaleFactor, rgbData, image);
      return Image.createRGBImage(scaledImage, scaledWidth,
            scaledHeight, true);
   }

   /**
    * Exactly one of rgbData and image must be given. Pixels come from the array or are read from
    * the image, then the filter chosen by m_scalingFilter resizes them to the m_scaleFactor size.
    * Any other combination prints a message and returns null.
    */
   private int[] ScaleModuleRGB(int moduleIndex, int scaleFactor,
         int[] rgbData, Image image) {
      final int srcWidth = _modules_w[moduleIndex] & 255;
      final int srcHeight = _modules_h[moduleIndex] & 255;
      final int[] newDimention = GetScaledMDimension(moduleIndex);
      int scaledWidth = newDimention[DEF_X];
      int scaledHeight = newDimention[DEF_Y];
      int srcRGB[] = null;
      if (image != null && rgbData == null) {
         srcRGB = new int[srcWidth * srcHeight];
         image.getRGB(srcRGB, 0, srcWidth, 0, 0, srcWidth, srcHeight);
      } else if (image == null && rgbData != null) {
         srcRGB = rgbData;
      } else {
         System.out.println("wrong parameter in ScaleModuleRGB");
         return null;
      }
      int[] scaledImage = null;
      switch (m_scalingFilter) {
      case SCALING_FILTER_NEAREST_POINT:
         scaledImage = ScaleImage(srcRGB, srcWidth, srcHeight, scaledWidth,
               scaledHeight);
         break;
      case SCALING_FILTER_BI_LINEAR:
         scaledImage = scaleImageBiLinearFilter(srcRGB, srcWidth, srcHeight,
               scaledWidth, scaledHeight);
         break;
      default:
         System.out
               .println("Unknown scaling filter type in CacheScaledModule");
      }
      return scaledImage;
   }

   /**
    * Hit rate as a whole percentage, or 0 when nothing was counted. InitScaledImageCachePool
    * resets both counters.
    */
   public int GetScaleCacheHitProbability() {
      return (this.debug_cacheCount == 0) ? 0
            : (this.debug_cacheHitCount * 100 / this.debug_cacheCount);
   }

   /**
    * Rough size of the occupied slots: in RGB mode the number of ints stored, in image mode width
    * * height * 2 per image.
    */
   public int GetScalePoolTotalSize() {
      int size = 0;
      for (int i = 0; i < this.m_scaledModuleCacheNum; i++) {
         if (this.m_scaledModuleData[i][SMD_MODULE_INDEX] != -1) {
            switch (this.m_scaledModuleCacheMode) {
            case CACHE_MODE_RGB:
               size += this.m_scaledModuleRGBCache[i].length;
               break;
            case CACHE_MODE_IMAGE:
               size += this.m_scaledModuleData[i][SMD_MODULE_WIDTH]
                     * 2
                     * this.m_scaledModuleData[i][SMD_MODULE_HEIGHT];
               break;
            default:
               System.out
                     .println("Unknown mode in GetScalePoolTotalSize.");
            }
         }
      }
      return size;
   }

   /**
    * Replaces any previous cache with maxNum empty slots in the given mode and resets the filter
    * to nearest point, so EnableBiLinearFilter must be called after this, not before.
    * scaleCachePrecision is the largest width or height difference QueryCacheModule still accepts
    * as a hit.
    */
   public void InitScaledImageCachePool(int maxNum, int CacheMode,
         int scaleCachePrecision) {
      final int mode = CacheMode;
      DestroyScaledImageCachePool();
      this.m_scaledModuleCacheNum = maxNum;
      this.m_scaledModuleCacheMode = mode;
      this.m_scalingFilter = SCALING_FILTER_NEAREST_POINT;
      this.m_scaleCachePrecision = scaleCachePrecision;
      switch (mode) {
      case CACHE_MODE_RGB:
         this.m_scaledModuleRGBCache = new int[maxNum][];
         this.m_scaledModuleImageCache = null;
         break;
      case CACHE_MODE_IMAGE:
         this.m_scaledModuleImageCache = new Image[maxNum];
         this.m_scaledModuleRGBCache = (int[][]) null;
         break;
      default:
         System.out.println("Unknown mode in InitScaledImageCachePool");
      }
      this.m_scaledModuleData = new int[maxNum][];
      for (int i = 0; i < maxNum; i++) {
         this.m_scaledModuleData[i] = new int[SCALED_MODULE_DATA_SIZE];
         CleanScaledModuleData(i);
      }
      this.m_scaledCachePoolReady = true;
      this.debug_cacheHitCount = 0;
      this.debug_cacheCount = 0;
   }

   /**
    * Marks every slot empty and restarts filling at slot 0. Stored pixel arrays and images stay
    * referenced until overwritten.
    */
   public void CleanScaleCachePool() {
      for (int i = 0; i < this.m_scaledModuleCacheNum; i++) {
         CleanScaledModuleData(i);
      }
      this.m_indexInCachePool = 0;
   }

   /**
    * An empty slot has module index -1, which no real module index matches.
    */
   public void CleanScaledModuleData(int index) {
      this.m_scaledModuleData[index][SMD_MODULE_INDEX] = -1;
      this.m_scaledModuleData[index][SMD_SCALE_FACTOR] = -1;
   }

   /**
    * After this the cache methods need InitScaledImageCachePool again, because the slot arrays are
    * null.
    */
   public void DestroyScaledImageCachePool() {
      this.m_scaledModuleRGBCache = (int[][]) null;
      this.m_scaledModuleImageCache = null;
      this.m_scaledModuleData = (int[][]) null;
      this.m_scaledCachePoolReady = false;
   }

   /**
    * Decodes the module once, then for scaleNum factors spaced evenly from scaleFactorMin up to
    * but not including scaleFactorMax, finds an existing slot or caches a new one. Returns the
    * index of the last slot handled, or -1. Example: 1, 10, 10 give factors 1, 1, 2, 3, 4, 5, 6,
    * 7, 8, 9. Because QueryCacheModule compares sizes computed from m_scaleFactor, once one entry
    * exists for the module and palette, every later factor finds it.
    */
   public int PreCacheScaledModele(int moduleIndex, int scaleFactorMin,
         int scaleFactorMax, int scaleNum) {
      int[] imageRGB = DecodeImage(moduleIndex, 0);
      int cacheIndex = -1;
      int delta = scaleFactorMax - scaleFactorMin;
      for (int i = 0; i < scaleNum; i++) {
         int scaleFactor = scaleFactorMin + (delta * i / scaleNum);
         cacheIndex = QueryCacheModule(moduleIndex, scaleFactor);
         if (cacheIndex == -1) {
            cacheIndex = CacheScaledModule(moduleIndex, scaleFactor, imageRGB,
                  null);
         }
      }
      return cacheIndex;
   }

   /**
    * Scales the module into slot m_indexInCachePool, overwriting whatever was there. It records
    * the module, factor, scaled size and current palette, then advances the slot round-robin: with
    * 10 slots, slot 0 follows slot 9. Returns the slot used, or -1 on bad arguments or a failed
    * image creation, in which case the slot index does not advance.
    */
   public int CacheScaledModule(int moduleIndex, int scaleFactor,
         int[] rgbData, Image image) {
      int scaledImage[];
      int srcRGB[];
      final int srcWidth = _modules_w[moduleIndex] & 255;
      final int srcHeight = _modules_h[moduleIndex] & 255;
      final int[] newDimention = GetScaledMDimension(moduleIndex);
      int scaledWidth = newDimention[DEF_X];
      int scaledHeight = newDimention[DEF_Y];
      if (image != null && rgbData == null) {
         srcRGB = new int[srcWidth * srcHeight];
         image.getRGB(srcRGB, 0, srcWidth, 0, 0, srcWidth, srcHeight);
      } else if (image == null && rgbData != null) {
         srcRGB = rgbData;
      } else {
         System.out.println("wrong parameter in CacheScaledModule");
         return -1;
      }
      scaledImage = null;
      switch (this.m_scalingFilter) {
      case SCALING_FILTER_NEAREST_POINT:
         scaledImage = ScaleImage(srcRGB, srcWidth, srcHeight, scaledWidth,
               scaledHeight);
         break;
      case SCALING_FILTER_BI_LINEAR:
         scaledImage = scaleImageBiLinearFilter(srcRGB, srcWidth, srcHeight,
               scaledWidth, scaledHeight);
         break;
      default:
         System.out
               .println("Unknown scaling filter type in CacheScaledModule");
      }
      switch (this.m_scaledModuleCacheMode) {
      case CACHE_MODE_RGB:
         this.m_scaledModuleRGBCache[this.m_indexInCachePool] = scaledImage;
         break;
      case CACHE_MODE_IMAGE: {
         Image tempImage = Image.createRGBImage(scaledImage, scaledWidth,
               scaledHeight, true);
         if (tempImage == null) {
            System.out
                  .println("error in CacheScaledModule. null image returned");
            return -1;
         }
         this.m_scaledModuleImageCache[this.m_indexInCachePool] = tempImage;
      }
      break;
      }
      this.m_scaledModuleData[this.m_indexInCachePool][SMD_MODULE_INDEX] = moduleIndex;
      this.m_scaledModuleData[this.m_indexInCachePool][SMD_SCALE_FACTOR] = scaleFactor;
      this.m_scaledModuleData[this.m_indexInCachePool][SMD_MODULE_WIDTH] = scaledWidth;
      this.m_scaledModuleData[this.m_indexInCachePool][SMD_MODULE_HEIGHT] = scaledHeight;
      this.m_scaledModuleData[this.m_indexInCachePool][SMD_PALLETTE] = this._crt_pal;
      final int oldIndex = this.m_indexInCachePool;
      this.m_indexInCachePool++;
      this.m_indexInCachePool %= this.m_scaledModuleCacheNum;
      return oldIndex;
   }

   /**
    * Linear search for a slot with the same module and current palette whose stored size is within
    * m_scaleCachePrecision of the size at m_scaleFactor. Precision 0 requires an exact match.
    * Returns -1 when none matches.
    */
   public int QueryCacheModule(int moduleIndex, int scaleFactor) {
      int i;
      final int scaleModuleDimension[] = GetScaledMDimension(moduleIndex);
      for (i = 0; i < this.m_scaledModuleCacheNum; i++) {
         if (this.m_scaledModuleData[i][SMD_MODULE_INDEX] == moduleIndex
               && this.m_scaledModuleData[i][SMD_PALLETTE] == this._crt_pal
               && Math.abs(scaleModuleDimension[DEF_X]
                     - this.m_scaledModuleData[i][SMD_MODULE_WIDTH]) <= this.m_scaleCachePrecision
               && Math.abs(scaleModuleDimension[DEF_Y]
                     - this.m_scaledModuleData[i][SMD_MODULE_HEIGHT]) <= this.m_scaleCachePrecision) {
            return i;
         }
      }
      return -1;
   }

   /**
    * Returns a copy of the cached pixels, so callers such as drawScaleRGB, whose drawRGB rewrites
    * alpha bytes in place, leave the cache intact. Returns null if the slot holds no array.
    */
   public int[] GetCachedModuleRGB(int index) {
      int[] temp = null;
      if (this.m_scaledModuleRGBCache[index] == null) {
         System.out.println("error in GetCachedModule RGB.");
         temp = null;
      } else {
         temp = new int[this.m_scaledModuleRGBCache[index].length];
         Memcpy(temp, this.m_scaledModuleRGBCache[index]);
      }
      return temp;
   }

   /**
    * Returns the cached Image itself, or null for an empty slot.
    */
   public Image GetCachedModuleImage(int index) {
      Image image;
      if (this.m_scaledModuleImageCache[index] == null) {
         System.out.println("error in GetCachedModule Image.");
         image = null;
      } else {
         image = this.m_scaledModuleImageCache[index];
      }
      return image;
   }

   void PoolImage(int module, Image img) {
   }

   public static void InitPool() {
   }

   public static void FreePool() {
   }

   /**
    * Clamps len to the pool's size: a negative or too large value becomes the full size.
    */
   public static void setPoolLen(int len, int no) {
      s_pool_use_len[no] = len;
      if (s_pool_use_len[no] < 0
            || s_pool_use_len[no] > s_poolSprs[no].length) {
         s_pool_use_len[no] = s_poolSprs[no].length;
      }
      ResetPoolData();
   }

   /**
    * Numbers at or above MUL_POOL_COUNT fall back to pool 0.
    */
   public void setPoolno(int no) {
      final int i = (no >= MUL_POOL_COUNT) ? 0 : no;
      DelPoolData(this);
      this.m_cur_no = i;
   }

   public int getPoolno() {
      return this.m_cur_no;
   }

   /**
    * Number of pools created by initPool; 0 before it runs or after deInitPool.
    */
   public static int getPoolCount() {
      return (null != m_aSpriteRef) ? m_aSpriteRef.length : 0;
   }

   /**
    * Creates one pool per entry of poolInfo, each with that many slots. Slots start empty, and
    * each pool's next slot starts at 0.
    */
   public static void initPool(final int[] poolInfo) {
      m_aSpriteRef = new ASprite[poolInfo.length][]; // [PoolNumber][PoolSize]
      m_aModuleInfo = new int[poolInfo.length][][]; // [PoolNumber][PoolSize][ModulePal, moduleID]
      m_anNextSlot = new int[poolInfo.length]; // [PoolNumber]
      for (int i = 0; i < poolInfo.length; i++) {
         m_aSpriteRef[i] = new ASprite[poolInfo[i]];
         m_aModuleInfo[i] = new int[poolInfo[i]][];
         for (int j = 0; j < poolInfo[i]; j++) {
            m_aModuleInfo[i][j] = new int[2];
         }
      }
   }

   public static void deInitPool() {
      m_aSpriteRef = (ASprite[][]) null;
      m_aModuleInfo = (int[][][]) null;
      m_anNextSlot = null;
   }

   /**
    * Empties pool poolIndex, or every pool for -1. Each occupied slot's owner loses the cached
    * image recorded there, and the slot is cleared. initPool must have run first.
    */
   public static void resetPool(int poolIndex) {
      for (int j = 0; j < m_aSpriteRef.length; j++) {
         if (poolIndex == j || poolIndex == -1) {
            for (int i = 0; i < m_aSpriteRef[j].length; i++) {
               if (null != m_aSpriteRef[j][i]) {
                  m_aSpriteRef[j][i]._modules_image[m_aModuleInfo[j][i][0]][m_aModuleInfo[j][i][1]] = null;
                  m_aSpriteRef[j][i] = null;
               }
            }
         }
      }
   }

   /**
    * Records in its pool's next slot, round-robin, that this sprite cached module at palette
    * palIndex. If the slot was taken, the earlier owner's cached image for that entry is set to
    * null first, so a pool caps how many images stay cached: with 3 slots, the fourth call evicts
    * the first image. Requires initPool and a valid m_nPoolIndex.
    */
   public void poolModule(int module, int palIndex) {
      final int nNextSlot = m_anNextSlot[this.m_nPoolIndex];
      ASprite tempSprite = m_aSpriteRef[this.m_nPoolIndex][nNextSlot];
      if (null != tempSprite) {
         tempSprite._modules_image[m_aModuleInfo[this.m_nPoolIndex][nNextSlot][0]][m_aModuleInfo[this.m_nPoolIndex][nNextSlot][1]] = null;
      }
      m_aSpriteRef[this.m_nPoolIndex][nNextSlot] = this;
      m_aModuleInfo[this.m_nPoolIndex][nNextSlot][0] = palIndex;
      m_aModuleInfo[this.m_nPoolIndex][nNextSlot][1] = module;
      m_anNextSlot[this.m_nPoolIndex] = (m_anNextSlot[this.m_nPoolIndex] + 1)
            % m_aSpriteRef[this.m_nPoolIndex].length;
   }

   /**
    * Pools the module under the current palette.
    */
   public void poolModule(int module) {
      poolModule(module, this._crt_pal);
   }

   /**
    * Selects the pool poolModule uses. The index must be below getPoolCount.
    */
   public void enablePool(int poolIndex) {
      this.m_nPoolIndex = poolIndex;
   }

   /**
    * Removes this sprite from every slot of its pool, so later evictions no longer touch its
    * images, and marks it unpooled with -1. With bClearCacheImages, all its cached images are
    * dropped as well.
    */
   public void disablePool(boolean bClearCacheImages) {
      if (this.m_nPoolIndex != -1 && null != m_aSpriteRef
            && null != m_aSpriteRef[this.m_nPoolIndex])
         for (int i = 0; i < m_aSpriteRef[this.m_nPoolIndex].length; i++) {
            if (m_aSpriteRef[this.m_nPoolIndex][i] == this)
               m_aSpriteRef[this.m_nPoolIndex][i] = null;
         }
      this.m_nPoolIndex = -1;
      if (bClearCacheImages) {
         ClearCacheImages();
      }
   }

   /**
    * Drops every cached module image for all palettes but keeps the arrays, so BuildCacheImages or
    * on-the-fly decoding can fill them again.
    */
   public void ClearCacheImages() {
      if (this._nModules != 0 && this._modules_image != null) {
         for (int i = 0; i < this._modules_image.length; i++) {
            if (this._modules_image[i] != null) {
               for (int j = 0; j < this._modules_image[i].length; j++) {
                  this._modules_image[i][j] = null;
               }
            }
         }
      }
   }

   /**
    * Drops palettes and encoded pixels. Afterwards DecodeImage returns null, so only images
    * already cached can be drawn.
    */
   public void FreeOriginalData() {
      this._pal = (int[][]) null;
      ClearCompressedImageData();
   }

   void ClearCompressedImageData() {
      this._modules_data = null;
      this._modules_data_off = null;
   }

   /**
    * Maps a character code to a frame-module index of frame 0. It applies remaps for
    * CGame.s_language 10 and 9, then a fixed table of code points, then a lookup in _map_char. Any
    * index of 256 or more left after these steps becomes 0 before the lookup.
    */
   int Char2FrameModule(int c) {
      int index = c;
      if (CGame.s_language == 10) {
         // With language 10, codes 1025 and 1105 use _ru_char0_frame_id, and codes 1040 to 1103
         // map to consecutive entries from _ru_char1_frame_id, so 1041 gives 152.
         if (c == 1025 || c == 1105) {
            index = _ru_char0_frame_id;
         }
         if (c >= 1040 && c <= 1103) {
            index = _ru_char1_frame_id + (c - 1040);
         }
      }
      // The table applies in every language, so it overrides an earlier remap for the codes it
      // lists. Several codes share one entry, such as 268 and 269.
      switch (c) {
      // Code 160 uses the same entry as a space (32).
      case 160:
         index = 32;
         break;
      case 161:
         index = 132;
         break;
      case 169:
         index = 129;
         break;
      case 176:
         index = 186;
         break;
      case 260:
         index = 153;
         break;
      case 261:
         index = 164;
         break;
      case 262:
         index = 156;
         break;
      case 263:
         index = 167;
         break;
      case 268:
      case 269:
         index = 172;
         break;
      case 270:
      case 271:
         index = 173;
         break;
      case 277:
      case 282:
      case 283:
         index = 174;
         break;
      case 280:
         index = 154;
         break;
      case 281:
         index = 165;
         break;
      case 286:
         index = 150;
         break;
      case 287:
         index = 161;
         break;
      case 304:
         index = 152;
         break;
      case 305:
         index = 73;
         break;
      case 321:
         index = 159;
         break;
      case 322:
         index = 170;
         break;
      case 323:
         index = 160;
         break;
      case 324:
         index = 171;
         break;
      case 327:
      case 328:
         index = 175;
         break;
      case 344:
      case 345:
         index = 176;
         break;
      case 346:
         index = 155;
         break;
      case 347:
         index = 166;
         break;
      case 350:
         index = 151;
         break;
      case 351:
         index = 162;
         break;
      case 352:
      case 353:
         index = 177;
         break;
      case 356:
      case 357:
         index = 178;
         break;
      case 366:
      case 367:
         index = 179;
         break;
      case 377:
         index = 157;
         break;
      case 378:
         index = 168;
         break;
      case 379:
         index = 158;
         break;
      case 380:
         index = 169;
         break;
      case 381:
      case 382:
         index = 180;
         break;
      default:
         break;
      }
      // With language 9, 'i' (105) uses entry 152, while 'I' (73) keeps entry 73.
      if (CGame.s_language == 9) {
         if (c == 105) {
            index = 152;
         }
         if (c == 73) {
            index = 73;
         }
      }
      // A code with no mapping of its own, such as 8364, reads entry 0 here.
      if (index >= 256) {
         index = 0;
      }
      return this._map_char[index] & 0xff;
   }
}
