/*
 * Simulates a body in integer 3D space. Each update() integrates velocity and position in
 * sub-steps, sweeps the move from the last to the current position against up to 30 barrier bodies
 * and the COURT_* bounds, reflects velocity with energy loss, and reprojects the point to the
 * screen. Vertical acceleration throughout is m_ay + m_aRobince - 10000, with m_aRobince derived
 * from the clamped angular velocity. Ball and bomb bodies also predict trajectories in closed form
 * (bounce knots, route points at set heights, launch velocities under height, speed and net
 * limits) and paint a tail, shadow, fall marker and ground traces. The trace and orbit buffers are
 * static and shared by all instances, and the scratch array _timeInterval is reused by several
 * solvers, so callers copy its values before the next solver call.
 */
package com.solsatra.android.WT09;

/**
 * One class serves both moving bodies and the static barriers they test against; a barrier uses
 * its position, m_nDirection, m_nWidth, m_nLength and m_nEnergyAbsorb.
 */
public class RigidBody implements IPhysics, IType
{
    /**
     * Bounce knots indexed [knot][0 = position, 1 = velocity][axis], filled by parseOrbitEquation;
     * initBallVar allocates 5 knots, and the field stays null for bodies that are not balls or
     * bombs.
     */
    int[][][] _orbitEquation;

    /**
     * Creates a body with no barriers and a zero-sized collision box, via the barrier constructor.
     */
    public RigidBody(CTennis actionEnv, int type)
    {
        this(actionEnv, null, type);
    }

    /**
     * Creates a body with a collision box and no barriers.
     */
    public RigidBody(CTennis actionEnv, int width, int length, int direction, int type)
    {
        this(actionEnv, width, length, direction, null, type);
    }

    /**
     * Creates a body with barriers and a zero-sized collision box whose direction 0 makes
     * isCollideRect reject every test against it.
     */
    public RigidBody(CTennis actionEnv, RigidBody[] barrier, int type)
    {
        this(actionEnv, 0, 0, 0, barrier, type);
    }

    /**
     * All other constructors end here, and it is the only place where the arrays used by the ball
     * predictors are created.
     */
    public RigidBody(CTennis actionEnv, int width, int length, int direction, RigidBody[] barrier, int type)
    {
        m_actionEnv = actionEnv;
        // Runs before m_nType is assigned, so the ball-only branch of setAngularVelocity sees the
        // field's initial RB_TYPE_NONE rather than the type argument.
        setAngularVelocity(0);
        setSpeedFactor(100);
        setCollisionBox(width, length, direction);
        m_nType = type;
        // The barrier array always has MAX_NUM_BARRIER slots; extra entries in the argument are
        // dropped and missing ones stay null, which update() skips.
        m_barrier = new RigidBody[MAX_NUM_BARRIER];
        for (int i = 0; barrier != null && i < barrier.length && i < m_barrier.length; i++)
        {
            m_barrier[i] = barrier[i];
        }
        m_nStrokeColor = CGame.RAND(0, 0xffffff);
        // Only balls and bombs get tail, orbit and solver buffers, so the prediction and tail
        // methods must not be used on other types.
        if (type == RB_TYPE_BALL || type == RB_TYPE_BOMB)
        {
            constructBall();
            initBallVar();
        }
    }

    public String toString()
    {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append('[');
        strBuf.append(m_nType);
        strBuf.append(";P(");
        strBuf.append(m_x);
        strBuf.append(',');
        strBuf.append(m_y);
        strBuf.append(',');
        strBuf.append(m_z);
        strBuf.append(");V(");
        strBuf.append(m_vx);
        strBuf.append(',');
        strBuf.append(m_vy);
        strBuf.append(',');
        strBuf.append(m_vz);
        strBuf.append(");A(");
        strBuf.append(m_ax);
        strBuf.append(',');
        // Prints the effective vertical acceleration, including spin and the constant -10000,
        // rather than raw m_ay, followed by the speed magnitude from vectorToScalar.
        strBuf.append(m_ay + m_aRobince - 10000);
        strBuf.append(',');
        strBuf.append(m_az);
        strBuf.append(')');
        strBuf.append(vectorToScalar(m_vx, m_vy, m_vz, 12));
        strBuf.append(']');
        return strBuf.toString();
    }

    /**
     * Returns the body to rest at the origin with no barriers, actor or schedule; a bomb reverts
     * to a ball, and any other type becomes RB_TYPE_NONE.
     */
    public void reset()
    {
        init(null, null, null);
        // Direction 2 falls inside the y-axis mask 3 that isCollideRect and update() test.
        setCollisionBox(0, 0, 2);
        removeAllBarrier();
        m_actor = null;
        m_nCollisionCount = 0;
        m_nEnergyAbsorb = 0;
        setSpeedFactor(100);
        // setSchedule always raises m_bSchedule, so the flag is cleared after the call, not
        // before.
        setSchedule(0, 0, 0, 0, 0, false);
        m_bSchedule = false;
        m_bIsCollideTarget = false;
        if (m_nType == RB_TYPE_BALL || m_nType == RB_TYPE_BOMB)
        {
            m_nType = RB_TYPE_BALL;
            m_nBallHitGroundTime = 0;
            resetHitGroundEffect();
            m_nBallAlivedFrameC = 0;
        } else
        {
            m_nType = RB_TYPE_NONE;
        }
    }

    /**
     * A null array sets that whole vector to zero; a non-null array must hold at least 3 entries.
     */
    public void init(int position[], int velocity[], int acceleration[])
    {
        if (position == null)
        {
            // setX/Y/Z also overwrite the last position, so the next swept collision test starts
            // from here and does not see a jump from the old location.
            setX(0);
            setY(0);
            setZ(0);
        } else
        {
            setX(position[0]);
            setY(position[1]);
            setZ(position[2]);
        }
        if (velocity == null)
        {
            m_vx = 0;
            m_vy = 0;
            m_vz = 0;
        } else
        {
            m_vx = velocity[0];
            m_vy = velocity[1];
            m_vz = velocity[2];
        }
        if (acceleration == null)
        {
            m_ax = 0;
            m_ay = 0;
            m_az = 0;
        } else
        {
            m_ax = acceleration[0];
            m_ay = acceleration[1];
            m_az = acceleration[2];
        }
    }

    /**
     * Setting the last coordinate as well stops isCollideRect and getCollisionDir from treating a
     * teleport as a crossing.
     */
    public void setX(int x)
    {
        m_x = m_lastX = x;
        updateScreen();
    }

    public void setY(int y)
    {
        m_y = m_lastY = y;
        updateScreen();
    }

    public void setZ(int z)
    {
        m_z =  m_lastZ = z;
        updateScreen();
    }

    /**
     * Clamps the spin to [-63, 63] and maps it linearly to the extra vertical acceleration
     * m_aRobince; for balls it also sets extra ground energy absorption from m_nStrikeType.
     */
    public void setAngularVelocity(int angularVelocity)
    {
        // Example: 100 clamps to 63, which gives m_aRobince = MAX_ROBINCE_FORCE_UP; 21 gives a
        // third of it, truncated by integer division.
        if (angularVelocity < -63)
            m_angularVelocity = -63;
        else
        if (angularVelocity > 63)
            m_angularVelocity = 63;
        else
            m_angularVelocity = angularVelocity;

         // Non-positive spin scales against MAX_ROBINCE_FORCE_DOWN and positive spin against
         // MAX_ROBINCE_FORCE_UP, so each side reaches its own maximum at 63.
         if (m_angularVelocity <= 0)
             m_aRobince = ((m_angularVelocity * MAX_ROBINCE_FORCE_DOWN) / 63);
         else
             m_aRobince = ((m_angularVelocity * MAX_ROBINCE_FORCE_UP) / 63);


        if (m_nType == RB_TYPE_BALL || m_nType == RB_TYPE_BOMB) {

            int scale;
            // scale is the spin as a percentage of its side's maximum, 0 to 100; e.g. spin -63
            // gives 100.
            if(angularVelocity <= 0)
                scale = Math.abs(m_aRobince)*100/MAX_ROBINCE_FORCE_DOWN;
            else
                scale = Math.abs(m_aRobince)*100/MAX_ROBINCE_FORCE_UP;
        // Strike type 2 absorbs up to 20 percent per axis in proportion to spin (scale 50 gives
        // 10), type 3 uses fixed 20/15/20, types 0, 1, 4 and 5 add nothing, and any other value
        // leaves the previous absorption unchanged.
        switch (m_nStrikeType) {
        case 2:
            m_nGroundEnergyAbsorbX = scale*20/100;
            m_nGroundEnergyAbsorbY = scale*20/100;
            m_nGroundEnergyAbsorbZ = scale*20/100;
            break;
        case 3:
            m_nGroundEnergyAbsorbX= 20;
            m_nGroundEnergyAbsorbY= 15;
            m_nGroundEnergyAbsorbZ= 20;
            break;
        case 1:
            m_nGroundEnergyAbsorbX= scale*0/100;
            m_nGroundEnergyAbsorbY= scale*0/100;
            m_nGroundEnergyAbsorbZ= scale*0/100;
            break;
        case 0:
        case 4:
        case 5:
            m_nGroundEnergyAbsorbX= 0;
            m_nGroundEnergyAbsorbY= 0;
            m_nGroundEnergyAbsorbZ= 0;
            break;
        }
      }
    }

    /**
     * Copies the velocity into the caller's array, which needs at least 3 entries.
     */
    public void getVelocity(int velocity[])
    {
        velocity[0] = m_vx;
        velocity[1] = m_vy;
        velocity[2] = m_vz;
    }

    /**
     * The factor is a percentage, with 100 as normal speed; a larger factor shrinks virtualFPS in
     * updateState, so each frame covers more distance (200 gives 80 instead of 160). A negative
     * value becomes 1.
     */
    public void setSpeedFactor(int speedScaleFactor)
    {
        if (speedScaleFactor < 0)
            m_speedFactor = 1;
        else
            m_speedFactor = speedScaleFactor;
    }

    /**
     * Places the body at (startX, 0, startZ) and moves it in a straight line toward (endX, endZ);
     * onMoveAction stops it or bounces it back at the end point.
     */
    public void setSchedule(int startX, int startZ, int endX, int endZ, int duration, boolean loop)
    {
        m_bSchedule = true;
        m_nStartX = startX;
        m_nStartZ = startZ;
        m_nEndX = endX;
        m_nEndZ = endZ;
        m_nDuration = duration;
        m_bIsLoop = loop;
        setX(startX);
        setY(0);
        setZ(startZ);
        // Velocity is the distance divided by the duration. At speed factor 100 a frame advances
        // about v/16, so the end is reached after roughly 16 * duration frames; a zero duration
        // leaves the body still.
        if (duration != 0)
        {
            m_vx = (endX - startX) / duration;
            m_vz = (endZ - startZ) / duration;
        } else
        {
            m_vx = 0;
            m_vz = 0;
        }
        m_vy = 0;
    }

    public void removeAllBarrier()
    {
        // Only clears references; the array keeps its fixed size for later barriers.
        for (int i = 0; i < com.solsatra.android.WT09.RigidBody.MAX_NUM_BARRIER; i++)
            m_barrier[i] = null;

    }

    /**
     * Direction is a bit set over the axis masks; isCollideRect reads width and length as full
     * extents and compares against half of each.
     */
    public void setCollisionBox(int width, int length, int direction)
    {
        m_nWidth = width;
        m_nLength = length;
        m_nDirection = direction;
    }

    /**
     * Advances one frame and returns the boundary-resting bits computed before moving, so the
     * caller can tell which axes were frozen.
     */
    int updateState()
    {
        int virtualFPS;
        // At factor 100, virtualFPS is 160; ten sub-steps of 1/160 make one frame cover 1/16 of a
        // velocity unit, the same span updateBlurTail samples with 8 steps of 1/128.
        virtualFPS = 16000 / m_speedFactor;

        // The previous position is saved first because isCollideRect, getCollisionDir and the
        // collision handlers all compare it with the new one.
        m_lastX = m_x;
        m_lastY = m_y;
        m_lastZ = m_z;
        int collisionBoundary = isOnCollisionBoundary();
        // integrate in sub-steps, with rounding, skipping axes resting on a boundary
        for (int i = 0; i < com.solsatra.android.WT09.RigidBody.MAX_RECORD_FRAME; i++)
        {
            // Mask 0xc holds the x bits, 3 the y bits and 0x30 the z bits; adding half of
            // virtualFPS rounds each division. Example: y acceleration -10000 gives (80 - 10000) /
            // 160 = -62 added to vy per sub-step.
            if ((collisionBoundary & 0xc) == 0)
            {
                m_vx += (((virtualFPS >>> 1) + m_ax) / virtualFPS);
                m_x += (((virtualFPS >>> 1) + m_vx) / virtualFPS);
            }
            if ((collisionBoundary & 3) == 0)
            {
                m_vy += (((virtualFPS >>> 1) + ((m_ay + m_aRobince) - 10000)) / virtualFPS);
                m_y += (((virtualFPS >>> 1) + m_vy) / virtualFPS);
            }
            if ((collisionBoundary & 0x30) == 0)
            {
                m_vz += (((virtualFPS >>> 1) + m_az) / virtualFPS);
                m_z += (((virtualFPS >>> 1) + m_vz) / virtualFPS);
            }
        }

        return collisionBoundary;
    }

    /**
     * Order matters: the tail is sampled from the pre-step state, then the step runs, then barrier
     * hits, then court-bound hits, then the move callback and screen projection.
     */
    public void update()
    {
        if (m_nType == RB_TYPE_BALL)
            updateBlurTail();
        updateState();
        int collideCoord = 0;
        int collideDir = -1;
        int collideLossE = 0;
        // Each barrier is tested both ways, this body's sweep against the barrier's rectangle and
        // the barrier's sweep against this body's; either hit notifies both sides.
        for (int i = 0; i < com.solsatra.android.WT09.RigidBody.MAX_NUM_BARRIER; i++)
        {  RigidBody barrier = m_barrier[i];
            if (barrier == null)
                continue;
            int x = barrier.m_x;
            int y = barrier.m_y;
            int z = barrier.m_z;
            int direction = barrier.m_nDirection;
            int width = barrier.m_nWidth;
            int length = barrier.m_nLength;
            if (!isCollideRect(_int3, direction, x, y, z, width, length) &&
                    !barrier.isCollideRect(_int3, m_nDirection, m_x, m_y, m_z, m_nWidth, m_nLength))
                continue;
            // Checked z, then y, then x, so for a barrier set on several axes the x coordinate
            // wins; across barriers the last hit sets the coordinate, direction and loss.
            if ((barrier.m_nDirection & 0x30) != 0)
                collideCoord = z;
            if ((barrier.m_nDirection & 3) != 0)
                collideCoord = y;
            if ((barrier.m_nDirection & 0xc) != 0)
                collideCoord = x;
            collideDir = direction;
            collideLossE = barrier.m_nEnergyAbsorb;
            onCollideWith(barrier, _int3);
            barrier.onCollideWith(this, _int3);
        }

        // Only one reflection is applied per frame, for the last barrier hit, and only when
        // m_handleCollision is true.
        if (collideDir >= 0 && m_handleCollision)
            handleCollideRect(collideDir, collideCoord, collideLossE);
        // Clearing m_handleCollision before update() suppresses the barrier bounce for exactly one
        // frame.
        m_handleCollision = true;
        int collisionDirection = getCollisionDir();
        if (collisionDirection != 0)
        {
            handleCollision(collisionDirection);
            onCollision(collisionDirection, m_collisionX, m_collisionY, m_collisionZ);
        }
        if (m_vx != 0 || m_vy != 0 || m_vz != 0)
            onMoveAction();
        updateScreen();
        if (m_nType == RB_TYPE_BALL || m_nType == RB_TYPE_BOMB)
            m_nBallAlivedFrameC++;

    }

    void updateScreen()
    {
        CTennis.project3D2Screen(m_coordOnScreen, m_x, m_y, m_z);
    }

    /**
     * Swept test of this body's move from its last to its current position against a rectangle
     * centred at (x, y, z) in the plane picked by collideDir. Axes are tried in the order z, y, x,
     * and the first that resolves returns.
     */
    public boolean isCollideRect(int collisionPoint[], int collideDir, int x, int y, int z, int width, int length)
    {
        if (collideDir == 0)
            return false;
        int collidedPreX, collidedPreY, collidedPreZ, collidedCurX, collidedCurY, collidedCurZ;
        collidedPreX = m_lastX;
        collidedPreY = m_lastY;
        collidedPreZ = m_lastZ;
        collidedCurX = m_x;
        collidedCurY = m_y;
        collidedCurZ = m_z;

        if ((collideDir & 0x30) != 0) {
            // Bit 23 of the two differences is compared as a sign test, valid while the
            // differences stay within plus or minus 2^23; a start exactly on the plane is excluded
            // here and handled by the resting case below.
            if (((collidedPreZ - z) & 0x800000) != ((collidedCurZ - z) & 0x800000) &&
                   collidedCurZ != collidedPreZ && collidedPreZ != z ){
                // Linear interpolation to the crossing: last z -100, current z 100, plane z 0, x
                // moving from 0 to 200 gives intersectX = 0 + 200 * 100 / 200 = 100.
                int intersectX = collidedPreX + (((collidedCurX - collidedPreX) * (z - collidedPreZ)) / (collidedCurZ - collidedPreZ));
                int intersectY = collidedPreY + (((collidedCurY - collidedPreY) * (z - collidedPreZ)) / (collidedCurZ - collidedPreZ));
                // The point is written even when it falls outside the rectangle, so callers read
                // it only after a true result.
                if (collisionPoint != null )
                {
                    collisionPoint[0] = intersectX;
                    collisionPoint[1] = intersectY;
                    collisionPoint[2] = z;
                }
                // Length is measured along x and width along y; half of each is the allowed
                // distance from the centre.
                return (Math.abs(intersectX - x) <= (length >>> 1)) && (Math.abs(intersectY - y) <= (width >>> 1 ));
            }
            // A body lying in the plane on both frames is tested at its current point without
            // writing the collision point.
            if (collidedPreZ == z && collidedCurZ == z )
                return Math.abs(collidedCurX - x) <= (length >>> 1) && Math.abs(collidedCurY - y) <= (width >>> 1);
        }
        if ((collideDir & 3) != 0)
        {
            if (((collidedPreY - y) & 0x800000) != ((collidedCurY - y) & 0x800000) &&
                     collidedCurY != collidedPreY && collidedPreY != y ){
                int intersectX = collidedPreX + (((collidedCurX - collidedPreX) * (y - collidedPreY)) / (collidedCurY - collidedPreY));
                int intersectZ = collidedPreZ + (((collidedCurZ - collidedPreZ) * (y - collidedPreY)) / (collidedCurY - collidedPreY));
                if (collisionPoint != null)
                {
                    collisionPoint[0] = intersectX;
                    collisionPoint[1] = y;
                    collisionPoint[2] = intersectZ;
                }
                return (Math.abs(intersectX - x) <= (length >>> 1)) && (Math.abs(intersectZ - z) <= (width >>> 1 ));
            }
            if (collidedPreY == y && collidedCurY == y )
                return Math.abs(collidedCurX - x) <= (length >>> 1) && Math.abs(collidedCurZ - z) <= (width >>> 1);
        }
        // For an x-plane, length is measured along z and width along y.
        if ((collideDir & 0xc) != 0)
        {
            if (((collidedPreX - x) & 0x800000) != ((collidedCurX - x) & 0x800000) &&
                     collidedCurX != collidedPreX && collidedPreX != x ){
                int intersectZ = collidedPreZ + (((collidedCurZ - collidedPreZ) * (x - collidedPreX)) / (collidedCurX - collidedPreX));
                int intersectY = collidedPreY + (((collidedCurY - collidedPreY) * (x - collidedPreX)) / (collidedCurX - collidedPreX));
                if (collisionPoint != null)
                {
                    collisionPoint[0] = x;
                    collisionPoint[1] = intersectY;
                    collisionPoint[2] = intersectZ;
                }
                return (Math.abs(intersectZ - z) <= (length >>> 1)) && (Math.abs(intersectY - y) <= (width >>> 1 ));
            }
            if (collidedPreX == x && collidedCurX == x )
                return Math.abs(collidedCurZ - z) <= (length >>> 1) && Math.abs(collidedCurY - y) <= (width >>> 1);
        }
        return false;
    }
    /**
     * Ball-only reaction to a court-bound hit: counts it, notifies the game, and starts the
     * ground-hit effect only when no effect is running and the speed is at least 10000.
     */
    protected void onCollision(int collisionDir, int nX, int nY, int nZ )
    {
        if (m_nType == RB_TYPE_BALL || m_nType == RB_TYPE_BOMB)
        {
            m_nBallHitGroundTime++;
            m_actionEnv.onBallCollision(this, collisionDir, nX, nY, nZ);
            if ((collisionDir & COLLISION_DOWN) != 0 && m_nHitGroundX == -118850 && vectorToScalar(m_vx, m_vy, m_vz, 5) >= 10000)
            {
                m_nHitGroundX = nX;
                m_nHitGroundZ = nZ;
                m_actorHitGroundEffect.SetCurrentFrame(0, false);
            }
            // Every boundary hit keeps 65 percent of the spin, truncated: 63 becomes 40, then 26.
            setAngularVelocity(m_angularVelocity * 65 / 100);
        }
    }

    protected void onMoveAction()
    {
        // Balls and bombs only report movement; other scheduled bodies check whether x or z
        // crossed or touched the end coordinate between the last and current frame.
        if (m_nType == RB_TYPE_BALL || m_nType == RB_TYPE_BOMB)
            CTennis.onBallMove();
        else
        if (m_bSchedule && (m_lastX != m_x && (((m_x - m_nEndX) & 0x800000) != ((m_lastX - m_nEndX) & 0x800000) ||
                m_x == m_nEndX || m_lastX == m_nEndX) || m_lastZ != m_z && (((m_z - m_nEndZ) & 0x800000) !=
                ((m_lastZ - m_nEndZ) & 0x800000) || m_z == m_nEndZ || m_lastZ == m_nEndZ)))
        {
            // Without looping the body stops at the crossing; with looping, setSchedule swaps the
            // ends, which also places the body on the old end point.
            if (!m_bIsLoop)
            {
                m_vx = 0;
                m_vy = 0;
                m_vz = 0;
            } else {
                setSchedule(m_nEndX, m_nEndZ, m_nStartX, m_nStartZ, m_nDuration, m_bIsLoop);
            }
        }
    }

    /**
     * Called for both bodies of every barrier hit; training mode also forwards the hit with its
     * collision point.
     */
    protected void onCollideWith(RigidBody barrier, int collisionPoint[])
    {
        if (CGame.GET_CURRENT_STATE() == CGame.GS_TRAINING)
            CTraining.onCollidsion(barrier, this, collisionPoint);
        m_nCollisionCount++;
    }

    /**
     * The ball's tail is drawn first so the actor and ball sprite appear over it.
     */
    public void paint()
    {
        if (m_nType == RB_TYPE_BALL)
            paintTail();
        if (m_actor != null)
            m_actor.update(m_coordOnScreen[0], m_coordOnScreen[1]);
        if (m_nType == RB_TYPE_BALL)
        {
            CTennis.s_sprBall.PaintAFrame(CGame.s_g,  0, 0, m_coordOnScreen[0], m_coordOnScreen[1]);
        }
    }

    /**
     * Sets the bit for each bound on which the body rests exactly with zero velocity and no
     * acceleration pulling it off, e.g. at COURT_MIN_Y with vy 0 and effective y acceleration of 0
     * or less. updateState freezes those axes.
     */
    private int isOnCollisionBoundary()
    {
        int collisionBoundary = 0;
        collisionBoundary |= m_x != COURT_MIN_X || m_vx != 0 || m_ax > 0 ? 0 : COLLISION_RIGHT;
        collisionBoundary |= m_x != COURT_MAX_X || m_vx != 0 || m_ax < 0 ? 0 : COLLISION_LEFT;
        collisionBoundary |= m_y != COURT_MIN_Y || m_vy != 0 || m_ay + m_aRobince - 10000 > 0 ? 0 : COLLISION_DOWN;
        collisionBoundary |= m_y != COURT_MAX_Y || m_vy != 0 || m_ay + m_aRobince - 10000 < 0 ? 0 : COLLISION_UP;
        collisionBoundary |= m_z != COURT_MIN_Z || m_vz != 0 || m_az > 0 ? 0 : COLLISION_BACK;
        collisionBoundary |= m_z != COURT_MAX_Z || m_vz != 0 || m_az < 0 ? 0 : COLLISION_FRONT;

        return collisionBoundary;
    }

    /**
     * Mirrors the position across the hit plane and reverses that velocity component, reduced by
     * nHitLossE percent, while estimating the contact point into m_collisionX/Y/Z.
     */
    public void handleCollideRect(int collisionDir, int nHitCoord, int nHitLossE)
    {
        if ((collisionDir & 3) != 0)
        {
            // A zero velocity on the axis returns from the whole method, so any later axes in
            // collisionDir are skipped too.
            if (m_vy == 0)
            {
                return;
            }

            m_collisionY = nHitCoord;
            // time_I1024 is the time to the plane scaled by 1024, used to move the other two
            // coordinates from the last position.
            int time_I1024 = ((m_collisionY - m_lastY) << 10) / m_vy;
            m_collisionX = m_lastX + ((m_vx * time_I1024) >> 10);
            m_collisionZ = m_lastZ + ((m_vz * time_I1024) >> 10);
            // Example: plane 0, y -300, vy -1600, loss 20 gives y 300 and vy 1280.
            m_y = (nHitCoord << 1) - m_y;
            m_vy = (-m_vy * (100 - nHitLossE)) / 100;
        }
        if ((collisionDir & 0xc) != 0)
        {
            if (m_vx == 0)
            {
                return;
            }
            m_collisionX = nHitCoord;
            int time_I1024 = ((m_collisionX - m_lastX) << 10) / m_vx;
            m_collisionY = m_lastY + ((m_vy * time_I1024) >> 10);
            m_collisionZ = m_lastZ + ((m_vz * time_I1024) >> 10);
            m_x = (nHitCoord << 1) - m_x;
            m_vx = (-m_vx * (100 - nHitLossE)) / 100;
        }
        if ((collisionDir & 0x30) != 0 && m_vz != 0)
        {
            m_collisionZ = nHitCoord;
            int time_I1024 = ((m_collisionZ - m_lastZ) << 10) / m_vz;
            m_collisionY = m_lastY + ((m_vy * time_I1024) >> 10);
            m_collisionX = m_lastX + ((m_vx * time_I1024) >> 10);
            m_z = (nHitCoord << 1) - m_z;
            m_vz = (-m_vz * (100 - nHitLossE)) / 100;
        }
    }

    /**
     * Resolves bound crossings from getCollisionDir. The ceiling, side walls and ends reflect
     * through handleCollideRect; the ground has its own bounce that damps all three axes.
     */
    private void handleCollision(int collisionDir)
    {
        int HGlossEnergyX, HGlossEnergyY, HGlossEnergyZ;
        if (collisionDir != 0)
        {
            if ((collisionDir & COLLISION_UP) != 0)
            {
                handleCollideRect(COLLISION_UP, COURT_MAX_Y, CTennis.m_nGroundEnergyAbsorbY + m_nGroundEnergyAbsorbY);
            }
            if ((collisionDir & COLLISION_DOWN) != 0)
            {
                // A zero vertical velocity returns before the wall checks below, so walls are not
                // handled on that frame.
                if (m_vy == 0)
                {
                    return;
                }
                // The ground contact is taken at y 0 and the time is scaled by 1000, unlike the
                // 1024 scale in handleCollideRect.
                m_collisionY = 0;
                int time_I1000 = ((m_collisionY - m_lastY) * 1000 / m_vy);
                m_collisionX = m_lastX + (m_vx * time_I1000 / 1000);
                m_collisionZ = m_lastZ + (m_vz * time_I1000 / 1000);
                // The body goes back to its last height instead of being mirrored below the
                // ground.
                m_y = m_lastY;
                HGlossEnergyX = CTennis.m_nGroundEnergyAbsorbX + m_nGroundEnergyAbsorbX;
                HGlossEnergyY = CTennis.m_nGroundEnergyAbsorbY + m_nGroundEnergyAbsorbY;
                HGlossEnergyZ = CTennis.m_nGroundEnergyAbsorbZ + m_nGroundEnergyAbsorbZ;
                // Example: total y absorption 30 turns vy -2000 into 1400; a small upward result
                // below BALL_NO_REFLECT_VY becomes 0, so bounces die out.
                m_vy = (-m_vy * (100 - HGlossEnergyY)) / 100;
                if (m_vy > 0 && m_vy < BALL_NO_REFLECT_VY)
                    m_vy = 0;
                m_vx = (m_vx * (100 - HGlossEnergyX)) / 100;
                m_vz = (m_vz * (100 - HGlossEnergyZ)) / 100;
            }
            if ((collisionDir & COLLISION_LEFT) != 0)
                handleCollideRect(COLLISION_LEFT, COURT_MAX_X, WALL_ENERGY_ABSORB);
            if ((collisionDir & COLLISION_RIGHT) != 0)
                handleCollideRect(COLLISION_RIGHT, COURT_MIN_X, WALL_ENERGY_ABSORB);
            if ((collisionDir & COLLISION_FRONT) != 0)
                handleCollideRect(COLLISION_FRONT, COURT_MAX_Z, WALL_ENERGY_ABSORB);
            if ((collisionDir & COLLISION_BACK) != 0)
                handleCollideRect(COLLISION_BACK, COURT_MIN_Z, WALL_ENERGY_ABSORB);
            // For moves over 50000 in one frame, the reported contact coordinate is pushed 10000
            // further in the direction of motion when it is above 10000.
            if (Math.abs(m_x - m_lastX) > 50000 && m_collisionX > 10000)
                m_collisionX += (m_x - m_lastX <= 0 ? m_x - m_lastX != 0 ? -1 : 0 : 1) * 10000;
            if (Math.abs(m_y - m_lastY) > 50000 && m_collisionY > 10000)
                m_collisionY += (m_y - m_lastY <= 0 ? m_y - m_lastY != 0 ? -1 : 0 : 1) * 10000;
            if (Math.abs(m_z - m_lastZ) > 50000 && m_collisionZ > 10000)
                m_collisionZ += (m_z - m_lastZ <= 0 ? m_z - m_lastZ != 0 ? -1 : 0 : 1) * 10000;
        }
    }

    /**
     * Flags bounds crossed from inside to outside this frame; the ground also counts when either
     * frame sits exactly on COURT_MIN_Y with nonzero vy.
     */
    private int getCollisionDir()
    {
        int collisionDirection = 0;
        collisionDirection |= m_x < COURT_MIN_X && m_lastX > COURT_MIN_X ? COLLISION_RIGHT : 0;
        collisionDirection |= m_x > COURT_MAX_X && m_lastX < COURT_MAX_X ? COLLISION_LEFT : 0;
        collisionDirection |= ((m_y < COURT_MIN_Y && m_lastY > COURT_MIN_Y) || ((m_y == COURT_MIN_Y || m_lastY == COURT_MIN_Y) && m_vy != 0)) ? COLLISION_DOWN : 0;
        collisionDirection |= m_y > COURT_MAX_Y && m_lastY < COURT_MAX_Y ? COLLISION_UP : 0;
        collisionDirection |= m_z < COURT_MIN_Z && m_lastZ > COURT_MIN_Z ? COLLISION_BACK : 0;
        collisionDirection |= m_z > COURT_MAX_Z && m_lastZ < COURT_MAX_Z ? COLLISION_FRONT : 0;
        return collisionDirection;
    }



    /**
     * The blur buffer is 64 points (8 blocks of 8) and the orbit record is 80 points of 3 ints,
     * replaced on each ball construction and shared by all instances.
     */
    private void constructBall()
    {
        m_blurFrames = new int[8 * 8][3];
        s_recordOrbit = new int[60 * 4];
        m_ballRouteInfo = new int[STRIKE_HEIGHT_INFO.length][2];
        // -118850 is the value the code tests for "no hit-ground effect" and "no point of fall".
        m_actorHitGroundEffect = new CActor(CTennis.s_sprBall, 2, -1);
        m_nHitGroundX = -118850;
        m_nHitGroundZ = -118850;
        m_nPointOfFallLevel = 0;
        // The static ground-trace ring restarts whenever a ball or bomb is built.
        resetBallTrace();
    }

    private void initBallVar()
    {
        // Scratch arrays reused by the solvers; their contents last only until the next solver
        // call.
        _refV = new int[3];
        _v = new int[3];
        _point = new int[3];
        _orbitEquation = new int[5][2][3];
        _timeInterval = new int[2];
    }

    void startRecord()
    {
        s_bRecordOrbit = true;
    }

    /**
     * Clears the shared record so a later recording does not show old points.
     */
    void stopRecord()
    {
        s_bRecordOrbit = false;
        for (int i = 0; i < s_recordOrbit.length; i++)
            s_recordOrbit[i] = 0;
    }

    /**
     * Draws the 80 recorded points with alpha (j * 30) / 80, 0 to 29, walking them in reverse when
     * the ball moves toward negative z.
     */
    void paintOrbit()
    {
        int pos[] = CGame.m_anTemp2;
        for (int i = 0; i < s_recordOrbit.length / 3; i++)
        {
            int j = i;
            if (m_vz < 0)
                j = s_recordOrbit.length / 3 - i - 1;
            CTennis.project3D2Screen(pos, s_recordOrbit[j * 3], s_recordOrbit[j * 3 + 1], s_recordOrbit[j * 3 + 2]);
            CTennis.s_sprBall.setBlendAlpha((j * 30) / (s_recordOrbit.length / 3));
            // Points projecting to exactly (125, 121) are skipped.
            if (pos[0] == 125 && pos[1] == 121)
                continue;
            CTennis.s_sprBall.PaintAFrame(CGame.s_g, 0, 0, pos[0], pos[1]);
            CTennis.s_sprBall.setBlendAlpha(-1);
        }

    }

    /**
     * Shows the fall marker while the ball is still approaching it on the far side of
     * INNER_CENTER_Z in its direction of travel; otherwise it clears the marker.
     */
    public void paintPointOfFall()
    {
        if (m_nPointOfFallX == -118850)
            return;
        int pos[] = CGame.m_anTemp2;
        // A level of 0 or less is shown as level 1, indexing s_nPointOfFallAnim from 1.
        if (m_nPointOfFallLevel <= 0)
            m_nPointOfFallLevel = 1;
        int nAnimPointFall = s_nPointOfFallAnim[m_nPointOfFallLevel - 1];

        // One static actor is shared by all bodies, created on first use and given a new sprite
        // animation only when the level changes.
        if (anim_pointOfFall == null)
            anim_pointOfFall = new CActor(CTennis.s_sprBall, nAnimPointFall, 0);
        if (anim_pointOfFall._anim != nAnimPointFall)
            anim_pointOfFall.setSprite(CTennis.s_sprBall, nAnimPointFall, 0);
        if(!(m_vz > 0 && m_z < m_nPointOfFallZ && m_nPointOfFallZ > INNER_CENTER_Z || m_vz < 0 && m_z > m_nPointOfFallZ && m_nPointOfFallZ < INNER_CENTER_Z))
      {
        m_nPointOfFallX = -118850;
        m_nPointOfFallZ = -118850;
        m_nPointOfFallLevel = 0;
    } else
        {
            CTennis.project3D2Screen(pos, m_nPointOfFallX, 0, m_nPointOfFallZ);
            anim_pointOfFall.update(pos[0], pos[1]);
        }
    }

    /**
     * Fills m_ballRouteInfo with the (x, z) where the predicted flight reaches each
     * STRIKE_HEIGHT_INFO height, or -118850 in both when that height is never reached.
     */
    public void calculateRouteInfo()
    {
        int maxIndexBounce = 0;
        // The largest bounce index in the table sets how many knots are needed, 1 for the current
        // table.
        for (int i = 0; i < STRIKE_HEIGHT_INFO.length; i++)
                maxIndexBounce = Math.max(STRIKE_HEIGHT_INFO[i][1], maxIndexBounce);
           int[][][] orbitEquation = _orbitEquation;
        if (orbitEquation.length < maxIndexBounce + 2)
            orbitEquation = new int[maxIndexBounce + 2][2][3];
        // Knot 0 is the present state; parseOrbitEquation derives each later knot from the one
        // before it.
        orbitEquation[0][0][0] = m_x;
        orbitEquation[0][0][1] = m_y;
        orbitEquation[0][0][2] = m_z;
        orbitEquation[0][1][0] = m_vx;
        orbitEquation[0][1][1] = m_vy;
        orbitEquation[0][1][2] = m_vz;
        parseOrbitEquation(orbitEquation, maxIndexBounce + 2);
        for (int i = 0; i < STRIKE_HEIGHT_INFO.length; i++)
        {
            int equationIndex, timeIndex;
            // A non-zero third column means the later root on the leg that starts at the given
            // bounce (falling toward the ground); zero means the earlier root on the next leg
            // (rising after the bounce). E.g. {1600, 0, 0} gives leg 1 and root 0.
            equationIndex = STRIKE_HEIGHT_INFO[i][1] + (STRIKE_HEIGHT_INFO[i][2] != 0 ? 0 : 1);
            timeIndex = STRIKE_HEIGHT_INFO[i][2] != 0 ? 1 : 0;
            int t_I50[] = ParseTimeUseH(orbitEquation[equationIndex][1][1], orbitEquation[equationIndex][0][1], STRIKE_HEIGHT_INFO[i][0]);
            if (t_I50 == null || t_I50[timeIndex] < 0)
            {
                m_ballRouteInfo[i][0] = -118850;
                m_ballRouteInfo[i][1] = -118850;
                continue;
            }
            computePositionAt(_point, orbitEquation[equationIndex][1], orbitEquation[equationIndex][0], t_I50[timeIndex]);
            m_ballRouteInfo[i][0] = _point[0];
            m_ballRouteInfo[i][1] = _point[2];
        }

    }

    /**
     * Position after t_I50 / 50 time units, with the vertical term a * t^2 / 5000 = (a / 2) * (t /
     * 50)^2.
     */
    private void computePositionAt(int [] out, int velocity[], int startPos[], int t_I50)
    {
        int accelerationY = (m_ay + m_aRobince) - 10000;
        out[0] = startPos[0] + (velocity[0] * t_I50) / 50;
        out[1] = startPos[1] + (velocity[1] * t_I50) / 50 + (accelerationY * t_I50 * t_I50) / 5000;
        out[2] = startPos[2] + (velocity[2] * t_I50) / 50;
    }

    /**
     * Only the vertical component changes under acceleration; horizontal velocity is copied.
     */
    private void computeVelocityAt(int[] out, int velocity[], int t_I50)
    {
        int accelerationY = m_ay + m_aRobince - 10000;
        out[0] = velocity[0];
        out[1] = velocity[1] + (accelerationY * t_I50) / 50;
        out[2] = velocity[2];
    }

    /**
     * Ground bounce used in prediction, matching the ground branch of handleCollision: each axis
     * keeps (100 - absorption) percent, y flips sign, and small upward speeds become 0.
     */
    private void reflectVelocityY(int out[], int v3[])
    {
        int HGlossEnergyX = CTennis.m_nGroundEnergyAbsorbX + m_nGroundEnergyAbsorbX;
        int HGlossEnergyY = CTennis.m_nGroundEnergyAbsorbY + m_nGroundEnergyAbsorbY;
        int HGlossEnergyZ = CTennis.m_nGroundEnergyAbsorbZ + m_nGroundEnergyAbsorbZ;
        out[0] = (v3[0] * (100 - HGlossEnergyX)) / 100;
        out[1] = -(v3[1] * (100 - HGlossEnergyY)) / 100;
        if (out[1] > 0 && out[1] < BALL_NO_REFLECT_VY)
            out[1] = 0;
        out[2] = (v3[2] * (100 - HGlossEnergyZ)) / 100;
    }

    /**
     * Finds the flight times for which the path through targetPos clears the higher of yNetMin and
     * minYN at the plane z = INNER_CENTER_Z, scaled by 1000; returns -1 when no such bound exists.
     */
    private int parseTimeInterval(int resInterval[], int targetPos[], int yNetMin)
    {
        long L_deltaX1 = targetPos[0] - m_x;
        long L_deltaY1 = targetPos[1] - m_y;
        long L_deltaZ1 = targetPos[2] - m_z;
        // Needs targetPos z different from m_z, since L_deltaZ1 is a divisor.
        int xN = (int)(((targetPos[2] * m_x - m_z * targetPos[0]) / L_deltaZ1) + INNER_CENTER_Z * L_deltaX1 / L_deltaZ1); // x at the net plane: x' = x_m + (x_p-x_m)/(z_p - z_m)*(z-z_m)
        int s0 = CGame.sqrt((long)m_x * m_x + (long)m_z * m_z, 12);
        int sN = CGame.sqrt(xN * xN + 334890000, 12); // 334~ = 18300^2
        int s1 = CGame.sqrt(targetPos[0] * targetPos[0] + targetPos[2] * targetPos[2], 10); 
        // minYN is the straight-line height at the net crossing, interpolated between start and
        // target by distances from the origin in the xz-plane.
        int minYN = targetPos[1] + ((s1 - sN) * (m_y - targetPos[1])) / (s1 - s0) + 0;
        long L_deltaYN = Math.max(minYN, yNetMin) - m_y;
        long L_deltaZN = INNER_CENTER_Z - m_z;
        // For a flight time T, the height at the net minus the straight line is (a / 2) * T^2 *
        // dZN * (dZN - dZ1) / dZ1^2; setting it equal to the required height gives vz^2 = L_delta2
        // / (2 * L_delta1).
        long L_delta1 = L_deltaYN * L_deltaZ1 - L_deltaY1 * L_deltaZN;
        long L_delta2 = (m_ay + m_aRobince - 10000) * L_deltaZ1 * L_deltaZN * ( L_deltaZN - L_deltaZ1);
        // Passes only when L_delta1 and L_delta2 are both non-zero with the same sign, so the vz^2
        // under the root is positive.
        if ((L_delta1 > 0 || L_delta2 < 0) && (L_delta1 < 0 || L_delta2 > 0)) {
            int vz =   CGame.sqrt(L_delta2 / (2 * L_delta1 ), 12);
            resInterval[0] = -1;
            resInterval[1] = -1;
            // The bound is one-sided: with dZ1 * L_delta1 negative the interval is [0, T],
            // otherwise [T, Integer.MAX_VALUE].
            if(L_deltaZ1 * L_delta1 < 0) {
                resInterval[1] = (int)(1000 * Math.abs(L_deltaZ1 ) / vz) ;
                resInterval[0] = 0;
            }
            else {
                resInterval[1] = Integer.MAX_VALUE;
                resInterval[0] = (int)(1000 * Math.abs(L_deltaZ1 ) / vz);
            }
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Finds the flight times, scaled by 1000, for which the launch speed needed to reach targetPos
     * is at most maxV0, by solving (a^2 / 4) T^4 - (V^2 + a dY) T^2 + S^2 = 0 for T^2.
     */
    private int parseTimeInterval(int resInterval[], int maxV0, int targetPos[])
    {
        long L_deltaX1 = targetPos[0] - m_x;
        long L_deltaY1 = targetPos[1] - m_y;
        long L_deltaZ1 = targetPos[2] - m_z;
        long L_s_Pow2 = L_deltaX1 * L_deltaX1 + L_deltaY1 * L_deltaY1 + L_deltaZ1 * L_deltaZ1;
        long L_v0Max = maxV0;
        // Discriminant divided by a^2; a negative value is clamped to 0, which makes both roots
        // equal.
        long L_t =  (L_v0Max * L_v0Max / (m_ay + m_aRobince - 10000) + L_deltaY1) * (L_v0Max * L_v0Max / (m_ay + m_aRobince - 10000) + L_deltaY1) - L_s_Pow2;
        if (L_t < 0)
            L_t = 0;
        // L_t1_I2500 plus or minus L_t2_I2500 equals 2500 * T^2, so the square root gives 50T and
        // the factor 20 gives 1000T.
        long L_t1_I2500 = 5000 * (L_v0Max * L_v0Max + ( m_ay + m_aRobince - 10000) * L_deltaY1) / ((m_ay + m_aRobince - 10000) * (m_ay + m_aRobince - 10000));
        long L_t2_I2500 = -5000L * CGame.sqrt(L_t, 12) / (m_ay + m_aRobince - 10000);
        resInterval[0] = -1;
        resInterval[1] = -1;
        // A negative T^2 on either root means no valid interval, and the output stays at -1.
        if (L_t1_I2500 - L_t2_I2500 < 0)
            return -1;
        if (L_t1_I2500 + L_t2_I2500 < 0)
            return -1;
        resInterval[1] = CGame.sqrt(L_t1_I2500 + L_t2_I2500, 12) * 20;
        resInterval[0] = CGame.sqrt(L_t1_I2500 - L_t2_I2500, 12) * 20;
        return 0;
    }

    /**
     * Returns the later time, scaled by 50, at which a ball launched straight up hard enough to
     * peak at maxHeight passes targetPos height, or -1 when maxHeight is below the current height.
     */
    private int parseTimeUseMaxH(int targetPos[], int maxHeight)
    {
        if (maxHeight < m_y)
            return -1;
        // Both factors are non-positive, so the root is taken of a non-negative value: v = sqrt(2
        // * (y - h) * a).
        int vy0 = CGame.sqrt(2L * (m_y - maxHeight) * (m_ay + m_aRobince - 10000), 12);
        int t_I50[] = ParseTimeUseH(vy0, m_y, targetPos[1]);
        return t_I50[1];
    }

    /**
     * Launch velocity from the max-height flight time; the output holds vx, vy, vz and the time to
     * reach INNER_CENTER_Z, all with time scaled by 1000.
     */
    public int calculateInitialVelocity(int outV3T1[], int targetPos[], int maxHeight)
    {
        int time_I1000 = parseTimeUseMaxH(targetPos, maxHeight) * 20;
        if (time_I1000 < 0)
            return -1;
        outV3T1[0] = (int)((targetPos[0] - m_x) * 1000L / time_I1000);
        // From y1 = y0 + vy * T + (a / 2) * T^2 with T = t / 1000: vy = dy * 1000 / t - a * t /
        // 2000.
        outV3T1[1] = (int)((targetPos[1] - m_y) * 1000L / time_I1000 - ((m_ay + m_aRobince - 10000) * time_I1000) / 2000);
        outV3T1[2] = (int)((targetPos[2] - m_z) * 1000L / time_I1000);
        outV3T1[3] = Math.abs((m_z - INNER_CENTER_Z) * 1000 / outV3T1[2]);
        return 0;
    }

    /**
     * Like the max-height version, but returns -1 unless the flight time also lies inside the
     * net-clearing interval.
     */
    public int calculateInitialVelocity(int outV3T1[], int maxHeight, int targetPos[], int yNetMin)
    {
        // The height solve writes _timeInterval, so its result is read into time_I1000 before
        // parseTimeInterval overwrites the array.
        int time_I1000 = parseTimeUseMaxH(targetPos, maxHeight) * 20;
        if(time_I1000 < 0)
          return -1;
        if(parseTimeInterval(_timeInterval, targetPos, yNetMin) < 0)
          return -1;
        int timeMax_1_I1000 = _timeInterval[1];
        int timeMin_1_I1000 = _timeInterval[0];
        if(time_I1000 < timeMin_1_I1000 || time_I1000 > timeMax_1_I1000) {
          return -1;
        } else {
            outV3T1[0] = (int)((targetPos[0] - m_x) * 1000L / time_I1000);
            outV3T1[1] = (int)((targetPos[1] - m_y) * 1000L / time_I1000 - ((m_ay + m_aRobince - 10000) * time_I1000) / 2000);
            outV3T1[2] = (int)((targetPos[2] - m_z) * 1000L / time_I1000);
            outV3T1[3] = Math.abs((m_z - INNER_CENTER_Z) * 1000 / outV3T1[2]);
            return 0;
        }
    }

    /**
     * Picks the shortest flight time that both keeps the launch speed at most v0Max and clears the
     * net, then derives the velocity from it. Returns -1 when the two time intervals do not
     * overlap or when the net bound starts at 0.
     */
    public int calculateInitialVelocity(int outV3T1[], int targetPos[], int v0Max, int yNetMin)
    {
        long L_deltaX1 = targetPos[0] - m_x;
        long L_deltaY1 = targetPos[1] - m_y;
        long L_deltaZ1 = targetPos[2] - m_z;
        int timeMax_2_I1000;
        int timeMin_2_I1000;
        if (L_deltaZ1 == 0)
            throw new IllegalArgumentException("We need the move of z direction to hold a root");
        if (parseTimeInterval(_timeInterval, v0Max, targetPos) < 0)
            return -1;
        // Copied out because the net solve below overwrites _timeInterval.
        int timeMax_1_I1000 = _timeInterval[1];
        int timeMin_1_I1000 = _timeInterval[0];
        if (parseTimeInterval(_timeInterval, targetPos, yNetMin) < 0)
        {
            // If no net bound exists, every time from -1 to Integer.MAX_VALUE is allowed.
            timeMax_2_I1000 = Integer.MAX_VALUE;
            timeMin_2_I1000 = -1;
        } else
        {
            timeMax_2_I1000 = _timeInterval[1];
            timeMin_2_I1000 = _timeInterval[0];
        }
        if (timeMin_1_I1000 > timeMax_2_I1000 || timeMax_1_I1000 < timeMin_2_I1000)
            return -1;
        if (timeMin_2_I1000 != 0)
        {
            // The later of the two lower bounds is the shortest time satisfying both limits.
            int minTime_I1000 = Math.max(timeMin_1_I1000, timeMin_2_I1000);
            outV3T1[0] = (int)(1000 * L_deltaX1 / minTime_I1000);
            outV3T1[1] = (int)(1000 * L_deltaY1 / minTime_I1000 - ((m_ay + m_aRobince - 10000) * minTime_I1000) / 2000);
            outV3T1[2] = (int)(1000 * L_deltaZ1 / minTime_I1000);
            outV3T1[3] = Math.abs((m_z - INNER_CENTER_Z) * 1000 / outV3T1[2]);
            return 0;
        } else
        {
            return -1;
        }
    }

    /**
     * Sets this body's velocity so it reaches targetPos after time_I1000 / 1000 units, using the
     * CGame temporary arrays as buffers.
     */
    public int calculateInitialVelocity(int targetPos[], int time_I1000)
    {
        int velocity[] = CGame.m_anTemp2;
        int startPos[] = CGame.m_anTemp3;
        startPos[0] = m_x;
        startPos[1] = m_y;
        startPos[2] = m_z;
        int retVal = calculateInitialVelocity(velocity, startPos, targetPos, time_I1000);
        m_vx = velocity[0];
        m_vy = velocity[1];
        m_vz = velocity[2];
        return retVal;
    }

    /**
     * Same relation as the other solvers: horizontal speed is distance over time, and vy adds the
     * term that cancels the vertical acceleration over the flight.
     */
    private int calculateInitialVelocity(int velocity[], int startPos[], int targetPos[], int time_I1000)
    {
        if (time_I1000 <= 0)
            return -1;
        velocity[0] = (targetPos[0] - startPos[0]) * 1000 / time_I1000;
        velocity[1] = (targetPos[1] - startPos[1]) * 1000 / time_I1000 - ((m_ay + m_aRobince - 10000) * time_I1000) / 2000;
        velocity[2] = (targetPos[2] - startPos[2]) * 1000 / time_I1000;
        return 0;
    }

    /**
     * Solves y0 + vy0 * T + (a / 2) * T^2 = y1 for both times, scaled by 50, sorted, and stored in
     * the shared _timeInterval; returns null when y1 is out of reach.
     */
    private int[] ParseTimeUseH(int vy0, int y0, int y1)
    {
        int deltay = y1 - y0;
        // temp1 is 100 * vy0 / a; adding temp0's root and halving turns the 100 scale into 50.
        // Example: a -10000, vy0 5000, y0 = y1 = 0 gives temp1 -50, root 50, times [0, 50], that
        // is, landing after one unit.
        int temp1 = (vy0 * 100) / (m_ay + m_aRobince - 10000);
        long temp0 = (long)temp1 * temp1 + 2L * deltay * 100L * 100L / (m_ay + m_aRobince - 10000);

        if (temp0 < 0)
        {
            return null;
        } else
        {
            int temp2 = CGame.sqrt(temp0, 12);
            // Shift binds looser than minus, so the whole difference is halved.
            int time1 = temp2 - temp1 >> 1;
            int time2 = -temp2 - temp1 >> 1;
            int exchangeTemp = time1;
            time1 = Math.min(time1, time2);
            time2 = Math.max(time2, exchangeTemp);
            _timeInterval[0] = time1;
            _timeInterval[1] = time2;
            return _timeInterval;
        }
    }

    /**
     * Fills knots 1 to knotNum: from each knot, it takes the later time of reaching y 0, the
     * velocity there, that velocity after the ground bounce, and the landing position.
     */
    private void parseOrbitEquation(int[][][] orbitEquation, int knotNum)
    {
        // The loop writes index knotNum, so the array needs more than knotNum entries.
        CGame.ASSERT(orbitEquation.length > knotNum, "OrbitEquation Overflow@parseOrbitEquation(...)");
        for (int i = 1; i < knotNum + 1; i++)
        {
            int time_I50 = ParseTimeUseH(orbitEquation[i - 1][1][1], orbitEquation[i - 1][0][1], 0)[1];
            computeVelocityAt(_v, orbitEquation[i - 1][1], time_I50);
            reflectVelocityY(_refV, _v);
            orbitEquation[i][1][0] = _refV[0];
            orbitEquation[i][1][1] = _refV[1];
            orbitEquation[i][1][2] = _refV[2];
            computePositionAt(_point, orbitEquation[i - 1][1], orbitEquation[i - 1][0], time_I50);
            orbitEquation[i][0][0] = _point[0];
            orbitEquation[i][0][1] = _point[1];
            orbitEquation[i][0][2] = _point[2];
        }

    }

    /**
     * Predicts where the ball crosses z = INNER_CENTER_Z under the given velocity, with time
     * scaled by 100 and the vertical term a * t^2 / 20000; returns -1 for zero z velocity.
     */
    public int calculateCoordOnNet(int outP3[], int velocity[])
    {
        outP3[2] = INNER_CENTER_Z;
        if (velocity[2] == 0)
            return -1;
        int t_I100 = Math.abs((outP3[2] - m_z) * 100 / velocity[2]);
        int accelerationY = (m_ay + m_aRobince) - 10000;
        outP3[0] = m_x + ((velocity[0] * t_I100) / 100);
        outP3[1] = m_y + ((velocity[1] * t_I100) / 100) + (((accelerationY) * t_I100 * t_I100) / 20000);
        return 0;
    }

    /**
     * Linear interpolation of x at nZ along the line through route row 4 (first ground contact)
     * and the last row (second ground contact). Example: rows (100, 1000) and (300, 5000) with nZ
     * 3000 give 300 + (-2000) * (-200) / (-4000) = 200.
     */
    public int getXOnBallRoute(int nZ)
    {
        return (int)(m_ballRouteInfo[m_ballRouteInfo.length - 1][0] + ((long)nZ - m_ballRouteInfo[m_ballRouteInfo.length - 1][1]) *
                                (m_ballRouteInfo[4][0] - m_ballRouteInfo[m_ballRouteInfo.length - 1][0]) /
                                (m_ballRouteInfo[4][1] - m_ballRouteInfo[m_ballRouteInfo.length - 1][1]));
    }

    /**
     * Inputs are long so the squared terms do not overflow int.
     */
    public static int vectorToScalar(long x, long y, long z, int maxPrecision)
    {
        return CGame.sqrt(x * x + y * y + z * z, maxPrecision);
    }

    /**
     * Level picks the marker animation from s_nPointOfFallAnim, with values of 0 or less shown as
     * level 1.
     */
    public void setPointOfFall(int nX, int nZ, int nLevel)
    {
        m_nPointOfFallX = nX;
        m_nPointOfFallZ = nZ;
        m_nPointOfFallLevel = nLevel;
    }

    public void resetHitGroundEffect()
    {
        m_nHitGroundX = -118850;
        m_nHitGroundZ = -118850;
    }

    /**
     * The shadow is the ball projected to y 0 at alpha 40. The ground-hit effect plays only on
     * court index 0, because the expression maps 3 to 2 and compares with 0.
     */
    public void paintShadow()
    {
        int pos[] = CGame.m_anTemp2;
        CTennis.project3D2Screen(pos, m_x, 0, m_z);
        final int nBallShadowAnim = 1;
        CTennis.s_sprBall.setBlendAlpha(40);
        CTennis.s_sprBall.PaintAFrame(CGame.s_g, nBallShadowAnim, 0, pos[0], pos[1]);
        CTennis.s_sprBall.setBlendAlpha(-1);
        if (m_nHitGroundX != -118850 && (CTennis.m_nCourtIndex != 3 ? CTennis.m_nCourtIndex : 2) == 0)
        {
            CTennis.project3D2Screen(pos, m_nHitGroundX, 0, m_nHitGroundZ);
            m_actorHitGroundEffect.m_sprite.setAlpha(75);
            // When the effect animation finishes, its screen spot is stored with the current
            // offsets added, so paintBallTrace can subtract later offsets and keep the mark fixed
            // on the court.
            if (m_actorHitGroundEffect.update(pos[0], pos[1]) == -1)
            {
                RigidBody.addBallTrace(pos[0] + CTennis.m_nXOffset, pos[1] + CTennis.m_nYOffset);
                resetHitGroundEffect();
            }
            m_actorHitGroundEffect.m_sprite.setAlpha(-1);
        }
    }

    /**
     * Clears all 20 trace slots and restarts the ring at slot 0.
     */
    static void resetBallTrace()
    {
        for (int i = 0; i < s_ballTraceXY.length; i++)
        {
            s_ballTraceXY[i][0] = 0;
            s_ballTraceXY[i][1] = 0;
        }

        s_nBallTraceCircularPointer = 0;
    }

    /**
     * Draws all 20 slots, including unused ones still at (0, 0), only on court index 0.
     */
    static void paintBallTrace()
    {
        if ((CTennis.m_nCourtIndex != 3 ? CTennis.m_nCourtIndex : 2) == 0)
        {
            for (int i = 0; i < s_ballTraceXY.length; i++)
            {
                int x = s_ballTraceXY[i][0] - CTennis.m_nXOffset;
                int y = s_ballTraceXY[i][1] - CTennis.m_nYOffset;
                CTennis.s_sprBall.setBlendAlpha(50);
                CTennis.s_sprBall.PaintFrame(CGame.s_g, SPR_BALL.FRAME_BALL_TRACE, x, y, 0, 0, 0);
                CTennis.s_sprBall.setBlendAlpha(-1);
            }

        }
    }

    /**
     * Ring buffer: after 20 marks the oldest one is overwritten.
     */
    static void addBallTrace(int x, int y)
    {
        s_ballTraceXY[s_nBallTraceCircularPointer][0] = x;
        s_ballTraceXY[s_nBallTraceCircularPointer][1] = y;
        s_nBallTraceCircularPointer++;
        if (s_nBallTraceCircularPointer >= s_ballTraceXY.length)
            s_nBallTraceCircularPointer = 0;
    }

    /**
     * Zeroes the 64 blur points; other body types and unallocated buffers are left alone.
     */
    void clearTail()
    {
        if (m_nType == RB_TYPE_BALL && m_blurFrames != null)
        {
            for (int i = 0; i < m_blurFrames.length; i++)
            {
                for (int j = 0; j < m_blurFrames[i].length; j++)
                    m_blurFrames[i][j] = 0;

            }

        }
    }

    /**
     * Draws the last m_nTailLength blocks of 8 blur points, clamped to 8 blocks, and nothing when
     * the body did not move or the length is 0 or less.
     */
    void paintTail()
    {
        if ((m_lastX == m_x && m_lastY == m_y && m_lastZ == m_z) || m_nTailLength <= 0)
            return;
        int pos[] = CGame.m_anTemp2;
        if (m_nTailLength > 8)
            m_nTailLength = 8;
        // Example: length 2 gives start 48, so points 48 to 63 are drawn with alpha (j - 48) * 30
        // / 16, 0 to 29.
        int start = (8 - m_nTailLength) * 8;
        for (int i = m_blurFrames.length - 1; i >= start; i--)
        {
            int j = i;
            // When moving toward negative z, the order is mirrored within [start, 63] so the draw
            // order flips.
            if (m_vz < 0)
                j = (m_blurFrames.length - i - 1) + start;
            CTennis.project3D2Screen(pos, m_blurFrames[j][0], m_blurFrames[j][1], m_blurFrames[j][2]);
            if (m_nType == RB_TYPE_BALL)
            {
                CTennis.s_sprBall.setBlendAlpha(((j - start) * 30) / (m_nTailLength * 8));
                    // Points on screen row 116 with x between 121 and 155 are not drawn.
                    if (pos[0]>=121 && pos[0]<=155 && pos[1]==116) {
                        // Do nothing
                    }
                    else {
                        CTennis.s_sprBall.PaintAFrame(CGame.s_g, 0, 0, pos[0], pos[1]);
                        CTennis.s_sprBall.setBlendAlpha(-1);
                    }
            }
        }

    }

    /**
     * With a target frame count, sets the speed factor so the body reaches z in about that many
     * frames; with 0, it moves the body straight to z along its analytic path at normal speed.
     */
    public int trimToReachZ(int z, int desireFrameCountToZ)
    {
        int actualFrameCount_I100 = computeActualFrameCountToZ(z);
        if (desireFrameCountToZ != 0)
        {
            // Example: 16000 actual (160 frames) over 80 desired gives factor 200, twice the
            // normal speed; an exact 100 becomes 99.
            int nTemp = actualFrameCount_I100 / desireFrameCountToZ;
            if (nTemp == 100)
                nTemp = 99;
            setSpeedFactor(nTemp);
        } else
        {
            setSpeedFactor(100);
            // Time to z in units of 1/64; the vertical term shifts by 13 because (a / 2) * (t /
            // 64)^2 = a * t^2 / 8192.
            int time_F2I6 = (z - m_z << 6) / m_vz;
            int aY = (m_ay + m_aRobince) - 10000;
            setX(m_x + ((m_vx * time_F2I6) >> 6));
            setY(m_y + ((m_vy * time_F2I6) >> 6) + ((aY * time_F2I6 * time_F2I6) >> 13));
            setZ(z);
        }
        return 0;
    }

    /**
     * Frames to reach z, scaled by 100; a frame covers velocity / 16, so 16000 away at vz 1600
     * gives 16000, that is, 160 frames. Returns 0 for zero z velocity.
     */
    protected int computeActualFrameCountToZ(int z)
    {
        int i; 
        if (m_vz == 0)
            i = 0;
        else
        if (m_nType == RB_TYPE_BALL || m_nType == RB_TYPE_BOMB)
        {
            _orbitEquation[0][0][0] = m_x;
            _orbitEquation[0][0][1] = m_y;
            _orbitEquation[0][0][2] = m_z;
            _orbitEquation[0][1][0] = m_vx;
            _orbitEquation[0][1][1] = m_vy;
            _orbitEquation[0][1][2] = m_vz;
            // Only knots 1 and 2 are needed to tell whether z lies on the leg after the first
            // bounce; that case adds both legs' times minus 52.
            parseOrbitEquation(_orbitEquation, 2);
            // if z lies past the first bounce, count the frames on both legs of the orbit
            i = (_orbitEquation[1][0][2] - z & 0x800000) != (m_vz & 0x800000) && (z - _orbitEquation[2][0][2] & 0x800000) != (m_vz & 0x800000) ? (z - _orbitEquation[1][0][2]) * 100 * 16 / _orbitEquation[1][1][2] + ((_orbitEquation[1][0][2] - m_z) * 100 * 16) / _orbitEquation[0][1][2] - 52 : (z - m_z) * 100 * 16 / m_vz;
        } else
        {
            i = (z - m_z) * 100 * 16 / m_vz;
        }
        return i;
    }

    /**
     * Rounds the scaled count to the nearest frame: 16049 gives 160, 16050 gives 161.
     */
    public int computeDesireFrameCountToZ(int z)
    {
        int actualFrameCount_I100 = computeActualFrameCountToZ(z);
        return (actualFrameCount_I100 + 50) / 100;
    }

    /**
     * Shifts the 64-point blur buffer (and the 80-point orbit record while recording) down one
     * block of 8, then fills the newest block with 8 predicted sub-step positions from the current
     * state.
     */
    void updateBlurTail()
    {
        for (int i = 1; i < 8; i++)
        {
            for (int j = 0; j < 8; j++)
            {
                m_blurFrames[(i - 1) * 8 + j][0] = m_blurFrames[i * 8 + j][0];
                m_blurFrames[(i - 1) * 8 + j][1] = m_blurFrames[i * 8 + j][1];
                m_blurFrames[(i - 1) * 8 + j][2] = m_blurFrames[i * 8 + j][2];
            }

        }

        for (int i = 1; i < MAX_RECORD_FRAME; i++)
        {
            for (int j = 0; j < 8; j++)
                if (s_bRecordOrbit)
                {
                    s_recordOrbit[((i - 1) * 8 + j) * 3] = s_recordOrbit[(i * 8 + j) * 3];
                    s_recordOrbit[((i - 1) * 8 + j) * 3 + 1] = s_recordOrbit[(i * 8 + j) * 3 + 1];
                    s_recordOrbit[((i - 1) * 8 + j) * 3 + 2] = s_recordOrbit[(i * 8 + j) * 3 + 2];
                }

        }

        // 12800 / factor with 8 sub-steps covers the same time as updateState's 10 sub-steps at
        // 16000 / factor, so the tail spans exactly the coming frame.
        int virtualFPS = 12800 / m_speedFactor;
        // Working in value << 10 keeps fractional motion across the 8 small steps; each sample is
        // shifted back by 10 when stored.
        int x = m_x << 10;
        int y = m_y << 10;
        int z = m_z << 10;
        int vx = m_vx << 10;
        int vy = m_vy << 10;
        int vz = m_vz << 10;
        int ax = m_ax << 10;
        int ay = m_ay << 10;
        int az = m_az << 10;
        int collisionBoundary = isOnCollisionBoundary();
        for (int i = 0; i < 8; i++)
        {
            if ((collisionBoundary & 0xc) == 0)
            {
                vx += (((virtualFPS >>> 1) + ax) / virtualFPS);
                x += (((virtualFPS >>> 1) + vx) / virtualFPS);
                // Slots 56 to 63 are the newest block, and orbit slots 72 to 79 are the last of
                // its 10 blocks; frozen axes keep whatever the shift left there.
                m_blurFrames[i + 56][0] = x >> 10;
                if (s_bRecordOrbit)
                    s_recordOrbit[(i + 72) * 3] = x >> 10;
            }
            if ((collisionBoundary & 3) == 0)
            {
                // Same effective vertical acceleration as updateState, (m_ay + m_aRobince -
                // 10000), scaled by 1024.
                vy += (((virtualFPS >>> 1) + (((m_aRobince << 10) + ay) - 10240000)) / virtualFPS);
                y += (((virtualFPS >>> 1) + vy) / virtualFPS);
                m_blurFrames[i + 56][1] = y >> 10;
                if (s_bRecordOrbit)
                    s_recordOrbit[(i + 72) * 3 + 1] = y >> 10;
            }
            if ((collisionBoundary & 0x30) == 0)
            {
                vz += (((virtualFPS >>> 1) + az) / virtualFPS);
                z += (((virtualFPS >>> 1) + vz) / virtualFPS);
                m_blurFrames[i + 56][2] = z >> 10;
                if (s_bRecordOrbit)
                    s_recordOrbit[(i + 72) * 3 + 2] = z >> 10;
            }
        }

    }

    /**
     * Fixed size of m_barrier; update() scans every slot.
     */
    public static final int MAX_NUM_BARRIER = 30;
    /**
     * Number of sub-steps per frame in updateState and number of 8-point blocks shifted in the
     * orbit record.
     */
    public static final int MAX_RECORD_FRAME = 10;
    public int m_x;
    public int m_y;
    public int m_z;
    public int m_vx;
    public int m_vy;
    public int m_vz;
    public int m_ax;
    public int m_ay;
    public int m_az;
    /**
     * Position before the latest step; the swept collision tests run from here to the current
     * position.
     */
    public int m_lastX;
    public int m_lastY;
    public int m_lastZ;
    /**
     * Axis bits (3 y, 0xc x, 0x30 z) naming the plane this body presents as a barrier; 0 disables
     * it.
     */
    int m_nDirection;
    protected int m_angularVelocity;
    /**
     * Extra vertical acceleration from spin, added to m_ay wherever acceleration is used.
     */
    protected int m_aRobince;
    int m_nLength;
    int m_nWidth;
    /**
     * Speed percentage; 100 is normal and a larger value moves the body further per frame.
     */
    int m_speedFactor;
    /**
     * Extra percent of ground-bounce loss per axis, added to the CTennis values and set by
     * setAngularVelocity from the strike type.
     */
    protected int m_nGroundEnergyAbsorbY = 0;
    protected int m_nGroundEnergyAbsorbZ = 0;
    protected int m_nGroundEnergyAbsorbX = 0;
    /**
     * Percent of velocity a body hitting this one as a barrier loses.
     */
    int m_nEnergyAbsorb;
    RigidBody m_barrier[];
    CActor m_actor;
    /**
     * Schedule state from setSchedule, read by onMoveAction to stop or reverse at the end point.
     */
    private int m_nDuration = -1;
    private boolean m_bIsLoop;
    private boolean m_bSchedule;
    private int m_nStartX;
    private int m_nStartZ;
    private int m_nEndX;
    private int m_nEndZ;
    static int BALL_ANIM_GAP = 2;
    /**
     * 20 screen-space ground marks, stored with the court offsets added, shared by all balls.
     */
    static int s_ballTraceXY[][] = new int[20][2];
    static int s_nBallTraceCircularPointer;
    public int m_nType = RB_TYPE_NONE;
    protected int m_nPointOfFallX;
    protected int m_nPointOfFallZ;
    protected int m_nPointOfFallLevel;
    /**
     * Screen position from the last projection, refreshed by every setX/Y/Z and by update().
     */
    public int m_coordOnScreen[] = new int[2];
    public int m_nBallHitGroundTime;
    public int m_nHitGroundX;
    public int m_nHitGroundZ;
    public CActor m_actorHitGroundEffect;
    static int s_nPointOfFallAnim[] = {
        SPR_BALL.ANIM_POINT_OF_FALL, SPR_BALL.ANIM_POINT_OF_FALL_HIGH, SPR_BALL.ANIM_POINT_OF_FALL_OUT
    };
    static com.solsatra.android.WT09.CActor anim_pointOfFall;
    private int m_nStrokeColor = 0xff0000;
    /**
     * Scratch collision point shared by both directions of each barrier test in update().
     */
    private int _int3[] = new int[3];
    /**
     * Shared solver output; each call to ParseTimeUseH or parseTimeInterval overwrites it.
     */
    int _timeInterval[];
    int _point[];
    int _refV[];
    int _v[];
    public boolean m_bIsCollideTarget;
    public int m_nBallAlivedFrameC;
    /**
     * Cleared by callers to skip one frame's barrier reflection; update() sets it back to true.
     */
    public boolean m_handleCollision;
    int m_blurFrames[][];
    static boolean s_bRecordOrbit;
    /**
     * 80 points of x, y, z in 10 blocks of 8, filled by updateBlurTail while s_bRecordOrbit is
     * set.
     */
    static int s_recordOrbit[];
    public int m_nTailLength;
    public int m_nCollisionCount;
    public int m_nStrikeType;
    public int m_nStrikeCombSpeed;
    /**
     * One (x, z) per STRIKE_HEIGHT_INFO row, or -118850 when that height is not reached.
     */
    public int m_ballRouteInfo[][];
    CTennis m_actionEnv;
    /**
     * Rows of {height, bounce index, flag}, read by calculateRouteInfo: the flag picks the falling
     * side of the leg before that bounce (1) or the rising side after it (0), and rows 4 and 13
     * are used by getXOnBallRoute.
     */
    static int STRIKE_HEIGHT_INFO[][] = {
        {
            3000, 0, 1
        }, {
            2200, 0, 1
        }, {
            1600, 0, 1
        }, {
            0, 0, 1
        }, {
            0, 0, 1
        }, {
            0, 0, 0
        }, {
            1600, 0, 0
        }, {
            2200, 0, 0
        }, {
            3000, 0, 0
        }, {
            3000, 1, 1
        }, {
            2200, 1, 1
        }, {
            1600, 1, 1
        }, {
            0, 1, 1
        }, {
            0, 1, 1
        }
    };
    /**
     * Estimated contact point from the collision handlers, passed to onCollision.
     */
    private int m_collisionX;
    private int m_collisionY;
    private int m_collisionZ;


}
