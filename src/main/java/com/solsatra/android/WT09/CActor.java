/*
 * Plays one ASprite animation tick by tick. setSprite picks the animation and resets frame and
 * timer; when m_bNeedFlipX is set and getPlayerSkin finds the sprite, the animation is first
 * remapped through ANIM.ACTION_LH_MAP. update advances the timer, optionally paints, and then
 * loops or ends. A frame's length in ticks comes from m_anFrameDuration where that table covers
 * the frame, and from the sprite otherwise. m_bNeedFlipX must be set before setSprite for the
 * remap to apply, so the constructors never remap.
 */
package com.solsatra.android.WT09;

import javax.microedition.lcdui.Graphics;

public class CActor {
	public CActor(ASprite sprite, int anim, int nLoopFrameIndex, boolean bIsRevertPlay) {
		setSprite(sprite, anim, nLoopFrameIndex, bIsRevertPlay);
	}

	public CActor(ASprite sprite, int anim, int nLoopFrameIndex) {
		setSprite(sprite, anim, nLoopFrameIndex, false);
	}

	public void setSprite(ASprite sprite, int anim, int nLoopFrameIndex) {
		setSprite(sprite, anim, nLoopFrameIndex, false);
	}

	/**
	 * nLoopFrameIndex sets what happens at the end of play: -2 becomes the last index (5 for a
	 * 6-frame animation), any other negative value makes update return -1, and a non-negative
	 * value is the frame play restarts from.
	 */
	public void setSprite(ASprite sprite, int anim, int nLoopFrameIndex, boolean bIsRevertPlay) {
		m_sprite = sprite;
		m_nLoopFrameIndex = nLoopFrameIndex;
		_cur_frame_time = 0;

		int nPlayerSkin = getPlayerSkin();
		if (nPlayerSkin != -1 && m_bNeedFlipX)
			_anim = ANIM.ACTION_LH_MAP[nPlayerSkin][anim];
		else
			_anim = anim;

		m_bIsRevertPlay = bIsRevertPlay;
		m_bIsFreezed = false;

		if (bIsRevertPlay) {
			_cur_frame = m_sprite.GetAFrames(_anim) - 1;
		} else {
			_cur_frame = 0;
		}
		if (m_nLoopFrameIndex == -2) {
			m_nLoopFrameIndex = m_sprite.GetAFrames(_anim) - 1;
		}
		m_bIsLoopingLastAFrame = false;
		m_bIsOver = false;
		_last_frame = _cur_frame;
	}

	/**
	 * Returns 1 outside states 40..44, and -1 when the needed sprite arrays are missing or
	 * m_sprite is in neither of them. Otherwise it returns the matching slot, with slots from 3 up
	 * folded down by 3, so slot 4 gives 1.
	 */
	public int getPlayerSkin() {
		int nPlayer = -1;

		// only states 40..44 look the sprite up among the player action sprites
		if (CGame.GET_CURRENT_STATE() < 40 || CGame.GET_CURRENT_STATE() > 44) {
			nPlayer = 1;
		} else if (CTennis.m_actionSprite == null) {
			nPlayer = -1;
		} else if (CGame.GET_CURRENT_STATE() != CGame.GS_TRAINING && CTennis.m_actionSpriteInner == null) {
			nPlayer = -1;
		} else {
			for (int i = 0; i < CTennis.kPLAYER_ACTION_SPRITE_NUMBER; i++) {
				if ((CTennis.m_actionSprite != null && CTennis.m_actionSprite[i] != null && CTennis.m_actionSprite[i] == m_sprite) || (CTennis.m_actionSpriteInner != null && CTennis.m_actionSpriteInner[i] != null && CTennis.m_actionSpriteInner[i] == m_sprite)) {
					nPlayer = (i >= 3) ? (i - 3) : i;
					break;
				}
			}
		}

		return nPlayer;
	}

	/**
	 * Peeks one tick ahead: update runs without painting, then the frame and timer are restored,
	 * while _last_frame, m_bIsOver and m_bIsLoopingLastAFrame keep what update set.
	 */
	public int getNextFrameIndex() {
		int nOldCurFrame = _cur_frame;
		int nOldCurFrameTime = _cur_frame_time;

		int nRetVal = update();

		_cur_frame = nOldCurFrame;
		_cur_frame_time = nOldCurFrameTime;

		return nRetVal;
	}

	public void paintCurrentFrame(Graphics g, int posX, int posY) {
		m_sprite.PaintAFrame(g, _anim, (m_bIsFreezed) ? _last_frame : _cur_frame, posX, posY);
	}

	public int update() {
		return update(null, 0, 0);
	}

	public int update(int posX, int posY) {
		return update(CGame.s_g, posX, posY);
	}

	/**
	 * Advances one tick and returns the new frame index. Returns -1 once a non-looping animation
	 * has ended, and in that case _cur_frame is stepped back onto the last frame played.
	 */
	public int update(Graphics g, int posX, int posY) {
		int nStep = 1;
		int nDuration = 0;

		if (!m_bIsFreezed) {
			if (m_bIsRevertPlay) {
				nStep = -1;
			}
			// skip frames whose custom duration is zero
			for (;;) {
				if (m_anFrameDuration == null || _cur_frame >= m_anFrameDuration.length) {
					nDuration = m_sprite.GetAFrameTime(_anim, _cur_frame);
					break;
				}
				nDuration = m_anFrameDuration[_cur_frame];
				if (nDuration != 0) {
					break;
				} else {
					_cur_frame += nStep;
					_cur_frame_time = 0;
				}
			}
		}
		// and then paint it after update, otherwise it can be "incorrect" in case of frame transiting.
		if (g != null) {
			int nPlayerSkin = getPlayerSkin();

			// With flip on, player skins paint mirrored (flag 1), except skin 2 in animation 13,
			// which paints unmirrored.
			if (m_bNeedFlipX && nPlayerSkin != -1 && (nPlayerSkin != 2 || _anim != 13)) {
				m_sprite.PaintAFrame(g, _anim, (m_bIsFreezed) ? _last_frame : _cur_frame, posX, posY, 1);
			} else {
				m_sprite.PaintAFrame(g, _anim, (m_bIsFreezed) ? _last_frame : _cur_frame, posX, posY);
			}
		}

		if (m_bIsFreezed) {
			return _cur_frame;
		} else {
			_last_frame = _cur_frame;

			_cur_frame_time++;
			// Example: with a duration of 3 the frame shows for three calls; the timer reads 1,
			// then 2, then 3, and at 3 play moves to the next frame.
			if (_cur_frame_time >= nDuration) {
				for (;;) {
					_cur_frame += nStep;
					_cur_frame_time = 0;
					if (m_anFrameDuration == null || _cur_frame < 0 || _cur_frame >= m_anFrameDuration.length || m_anFrameDuration[_cur_frame] != 0) {
						break;
					}
				}
			}

			int nGroupLen = m_sprite.GetAFrames(_anim);
			if ((!m_bIsRevertPlay && _cur_frame >= nGroupLen) || (m_bIsRevertPlay && _cur_frame < 0)) {
				_cur_frame_time = 0;
				if (m_nLoopFrameIndex < 0) {
					// Stepping back leaves _cur_frame on the last frame played; a 6-frame forward
					// animation goes from 6 back to 5 and returns -1.
					_cur_frame -= nStep;
					m_bIsOver = true;
					return -1;
				}

				_cur_frame = m_nLoopFrameIndex;
				if (m_nLoopFrameIndex == (nGroupLen - 1)) {
					m_bIsLoopingLastAFrame = true;
				}
			}

			return _cur_frame;
		}
	}

	/**
	 * With bDurationValid, frame is a count of ticks replayed through update from the start, so
	 * timing and zero-duration skips match normal play: with durations 2,2 and frame 3, play ends
	 * on frame 1 with one tick spent. Otherwise frame is a direct index, and -1 means the last
	 * frame. A frozen actor stays put during the replay.
	 */
	public void SetCurrentFrame(int frame, boolean bDurationValid) {
		_cur_frame_time = 0;
		m_bIsLoopingLastAFrame = false;
		m_bIsOver = false;

		if (bDurationValid) {
			_cur_frame = 0;
			if (m_bIsRevertPlay) {
				_cur_frame = m_sprite.GetAFrames(_anim) - 1;
			}

			for (int i = 0; i < frame; i++) {
				update(null, 0, 0);
			}
		} else {
			if (frame == -1) {
				_cur_frame = m_sprite.GetAFrames(_anim) - 1;
			} else {
				_cur_frame = frame;
			}
		}

		_last_frame = _cur_frame;
	}

	// if -1, return animation length
	public int getFrameDistance(int nFrameIndex) {

		CGame.ASSERT(m_sprite != null && nFrameIndex >= -1, "actor havn't initialized!");
		int nAnimLen = m_sprite.GetAFrames(_anim);
		if (nFrameIndex >= nAnimLen) {
			return -1;
		}

		// Sums the tick durations of frames 0 through nFrameIndex inclusive, always counting from
		// frame 0, even in reverse play; with durations 2,3,4, index 1 gives 5 and -1 gives 9.
		int nRetDuration = 0;
		int nCount = nFrameIndex + 1;
		if (nFrameIndex == -1) {
			nCount = nAnimLen;
		}
		for (int i = 0; i < nCount; i++) {
			if (m_anFrameDuration != null && i < m_anFrameDuration.length) {
				nRetDuration += m_anFrameDuration[i];
			} else {
				nRetDuration += m_sprite.GetAFrameTime(_anim, i);
			}
		}
		return nRetDuration;
	}

	public void setAlpha(int alpha) {
		m_sprite.setAlpha(alpha);
	}

	ASprite m_sprite;
	public int m_nLoopFrameIndex;

	private boolean m_bIsRevertPlay;
	boolean m_bNeedFlipX = false;

	/**
	 * Per-frame tick counts by frame index; 0 skips a frame, and frames past the end of the table
	 * use sprite timing.
	 */
	byte m_anFrameDuration[];
	public boolean m_bIsFemale = false;
	boolean m_bIsOver;
	public int m_nTemp;

	int _anim;
	int _last_frame;
	int _cur_frame;
	private int _cur_frame_time;
	boolean m_bIsLoopingLastAFrame;
	boolean m_bIsFreezed; // freeze at certain time temporarily (so can continue to play normally)
}
