/*
 * Keeps the achievement table and the record table in static state, decides when an achievement or
 * a new record has been earned, and queues those events for on-screen display. LoadAchiData must
 * run first: it parses the table into 11-byte blocks, sizes the unlock flags and the two display
 * queues, and resets the records. CheckAchi, checkRecord and increaseRecord test conditions and
 * call PushAchiToShow or PushRecordToShow. Those push (id, kind) pairs onto both an instant queue
 * and a larger match queue, each kept as a circular int buffer. Display code takes pairs with
 * PopToShow, and StartDisplay, update and IsTimeOver run a fade-in, hold and fade-out by game
 * ticks. saveAchievement calls CGame only when something changed.
 */
package com.solsatra.android.WT09;

public class CAE 
implements achievement
{
        //////////////////////////////////////
        //achievement data
    private static byte[] m_arrayAchi = null;
    /**
     * One flag per achievement id, where 1 means unlocked; PushAchiToShow is the only code here
     * that sets it.
     */
    public static byte[] m_achiUnlock = null;
    private static int m_nAchiNum = 0;
    /**
     * Running sum of the gold of achievements unlocked through PushAchiToShow; LoadAchiData does
     * not reset it.
     */
    public static int m_achiGold;
    
        //record data
    public static int[] s_recordData;
    /**
     * Start value for minimum-type records, so that any real result is smaller and becomes the
     * first record.
     */
    public static final int RECORD_MAX_VALUE = Short.MAX_VALUE;
    //attributes index constants
        /*play attributes*/
    public static final int RECORD_WIN = 0;
    public static final int RECORD_LOSE = 2;
    public static final int RECORD_MAX_SERVE_SPEED = 4;      //max serve speed
    /**
     * Slot mirroring RECORD_MAX_SERVE_SPEED in the km/h unit; checkRecord writes both slots
     * together.
     */
    public static final int RECORD_MAX_SERVE_SPEED_KMH = 15;      //max serve speed in km/h
    public static final int RECORD_ACE = 5;
    public static final int RECORD_ACE_INAROW = 6;
    public static final int RECORD_ACE_INMATCH = 7;
    public static final int RECORD_LOVEGAME = 8;
    public static final int RECORD_SERVE_BREAK = 9;
    public static final int RECORD_MATCH_POINT_SAVE = 12;
    public static final int RECORD_SET_POINT_SAVE = 11;
    
    /**
     * The only record where a lower value wins (see isMinRecord).
     */
    public static final int RECORD_SHORT_MATCH = 14;
    public static final int RECORD_LONG_MATCH = 13;
    
    public static final int RECORD_WIN_INAROW = 1;
    public static final int RECORD_LOSE_INAROW = 3;
    public static final int RECORD_SERVE_BREAK_INAROW = 10;
    
        //constants
    public static final int TYPE_ACHIEVEMENT = 0;
    public static final int TYPE_RECORD = 1;
    public static final int TYPE_BOTH = 2;
    
    /**
     * Tick counts used by update and IsTimeOver: 48 ticks in all, with the first 8 fading in and
     * the last 8 fading out.
     */
    public static final int ACHI_DISPLAY_TIME = 48;
    public static final int ACHI_DISPLAY_FADE_INOUT_FRAMES = 8;
    /**
     * Entries per queue; the arrays are twice this size because each entry takes two ints.
     */
    public static final int MAX_ACHI_SHOW_LENGTH = 16;
    public static final int MAX_ACHI_UNLOCK_MATCH = 30;

    /**
     * Expects a 2-byte big-endian count followed by count*11 block bytes; shorter data makes the
     * reads or arraycopy throw.
     */
    public static void LoadAchiData(byte[] data)
    {
        //load achievement data
        int offset = 0;

            // 2 bytes : total count of achievement
        int _achiNum = (data[offset++]&0x00ff);
        // For example, leading bytes 1 and 44 give (1<<8)+44 = 300 achievements.
        _achiNum = (_achiNum << 8) + (data[offset++]&0x00ff);
        
        m_nAchiNum = _achiNum;
        m_arrayAchi = new byte[m_nAchiNum * 11];
        m_achiUnlock = new byte[m_nAchiNum];
        
            //init achievement queue according to show type
        m_AchiShowQueue = new int[2][];
        m_AchiShowQueue[ACHI_QUEUE_INSTANT] = new int[MAX_ACHI_SHOW_LENGTH << 1];//max num : MAX_ACHI_SHOW_LENGTH
        m_AchiShowQueue[ACHI_QUEUE_MATCH] = new int[MAX_ACHI_UNLOCK_MATCH << 1];     //max num : MAX_ACHI_UNLOCK_MATCH
        // Header and rear both start at 0, which every queue method reads as an empty queue.
        m_pAchiShowQueue = new int[2][2];
        
        System.arraycopy(data, offset, m_arrayAchi, 0, m_nAchiNum * 11);
        
        // The record defaults are set before the CGame.RMS(false, 14) call rather than after it.
        initRecordData();
        if (CGame.hasRecord(14)) {
            CGame.RMS(false, 14);
        }
        // Nothing has been unlocked since loading, so a following saveAchievement does not write.
        m_bNeedSave = false;
    }
    
    public static int getAchiNum()
    {
        return m_nAchiNum;
    }
    
    /**
     * Players whose m_nType is not 0 can never unlock anything and get -1.
     */
    public static int CheckAchi(CPlayer player, int _achiId, boolean _condition)
    {
        if(player.m_nType != 0)
        {
            return -1;
        }

        return CheckAchi(_achiId, _condition);
    }

    /**
     * For achievements triggered by an event. Tag 0 and tags 2 to 15 pass here, while tag 1 is
     * left to the int overload. A push result is a queue header index, which is always even, so it
     * never equals the 1 used for "already unlocked". -1 can also mean PushAchiToShow refused
     * during training.
     */
    public static int CheckAchi(int _achiId, boolean _condition)
    {   
            // return -1 : invalid achievement _achiId or condition not met
            // return  1 : achievement already unlocked
            // otherwise : result of PushAchiToShow
        int _ret = -1;
        
        if(IsValid(_achiId))
        {
            if(_condition)
            {        
                // The unlock test comes before the tag test, so an unlocked id returns 1 whatever
                // its tag.
                if(IsUnlock(_achiId))
                {
                    _ret = 1;//this unlock
                }
                else
                {
                    int _tag = GetAchiTag(_achiId);
                    if(_tag != -1 && 
                       _tag != 1)//type=01//record
                    {
                        if(_condition)
                        {
                            _ret = PushAchiToShow(_achiId);
                        }
                    }
                }
            }
        }

        return _ret;
    }
    
    public static int CheckAchi(CPlayer player, int _achiId, int _expression)
    {
        if(player.m_nType != 0)
        {
            return -1;
        }

        return CheckAchi(_achiId, _expression);
    }

    /**
     * For achievements with a numeric threshold. Tag 1 and tags 2 to 15 pass here, while tag 0 is
     * left to the boolean overload. The stored data is compared against the caller's value, and a
     * pass is pushed for display.
     */
    public static int CheckAchi(int _achiId, int _expression)
    {
            // return -1 : invalid achievement _achiId or condition not met
            // return  1 : achievement already unlocked
            // otherwise : result of PushAchiToShow
        int _ret = -1;
        
        if(IsValid(_achiId))
        {        
            if(IsUnlock(_achiId))
            {
                _ret = 1;//this unlock
            }
            else
            {
                int _tag = GetAchiTag(_achiId);
                if(_tag != -1 && 
                   _tag != 0)//type=00//achievement
                {
                        //check special condition according to special condition tag
                    int _nData = GetAchiData(_achiId);
                    // The stored data sits on the left of each comparison. For example, data 5
                    // with comp 1 unlocks only when _expression is 6 or more, since 5 < 6.
                    int _nComp = GetAchiComp(_achiId);
                    
                    boolean _condition = false;
                    if(_nComp == 0)             //equal (=)
                    {
                        _condition = (_nData == _expression);
                    }
                    else if(1 == _nComp)      //less than (<)
                    {
                        _condition = (_nData < _expression);
                    }
                    else if(2 == _nComp)    //less than and equal (<=)
                    {
                        _condition = (_nData <= _expression);
                    }
                    else if(3 == _nComp)     //great than (>)
                    {
                        _condition = (_nData > _expression);
                    }
                    else if(4 == _nComp)   //great than and equal (>=)
                    {
                        _condition = (_nData >= _expression);
                    }

                    // Comparison codes 5 to 15 match no branch, so those achievements never unlock
                    // here.
                    if(_condition)
                    {
                        _ret = PushAchiToShow(_achiId);
                    }
                }
            }
        }
        
        return _ret;
    }
    
                    //index of the queue
    static final int qHeader  = 0;
    static final int qRear    = 1;
    static final int ACHI_QUEUE_INSTANT = 0;
    static final int ACHI_QUEUE_MATCH  = 1;
            /**
             * Appends an (id, kind) pair at the header and returns the new header index. A record
             * id is first removed if it is already queued, so a record id appears at most once in
             * each queue and moves to the newest position.
             */
            static int pushQueue(int type, int _achiId, int achiOrRecord)                     
            {
                if(achiOrRecord == TYPE_RECORD)
                {
                    int p = seekFirstMatchItem(type, TYPE_RECORD, _achiId);
                    if(p != -1)
                    {
                        deleteQueueItem(type, p);
                    }
                }
                    //push item in the tail of queue
                m_AchiShowQueue[type][m_pAchiShowQueue[type][qHeader]] = _achiId;
                m_AchiShowQueue[type][m_pAchiShowQueue[type][qHeader]+1] = achiOrRecord;       //achievement OR record
                // Wraps at the buffer end; for the 32-int instant queue, a header of 30 becomes 0.
                m_pAchiShowQueue[type][qHeader]= (m_pAchiShowQueue[type][qHeader]+2) % m_AchiShowQueue[type].length;
                
                return m_pAchiShowQueue[type][qHeader];
            }
    
            /**
             * Removes and returns the oldest entry of the given kind, or simply the oldest entry
             * for TYPE_BOTH. The queue must hold a matching entry, otherwise p is -1 and the index
             * fails; PopToShow checks this first.
             */
            static int[] popQueue(int type, int achiOrRecord)
            {
                    //pop item from the end of queue
                int[] ret = new int[2];     //@ret[0]:achievement id;[1]:achievement OR record
                
                int p = seekFirstMatchItem(type, achiOrRecord, -1);
                ret[0] = m_AchiShowQueue[type][p]; 
                ret[1] = m_AchiShowQueue[type][p+1];
                
                deleteQueueItem(type, p);
                
                return ret;
            }
            
 /**
  * Removes the pair at p while keeping order. Each older pair between rear and p moves one slot
  * toward p, and then the rear advances by one pair.
  */
 static void deleteQueueItem(int type, int p)    
            {
                    //delete item from position @p
                int[] q = m_AchiShowQueue[type];
                int h = m_pAchiShowQueue[type][qHeader];
                int r = m_pAchiShowQueue[type][qRear];
                
                int d = q.length;
                // Example with d=32, rear 4 and pairs at 4, 6 and 8: deleting p=6 copies slot 4
                // into 6, stops at the rear, and the rear becomes 6, leaving the old 4 and 8 in
                // order.
                while(p != r)
                {
                    int t = p-2;
                    // Stepping back from slot 0 wraps to the last pair at d-2.
                    if(t<0)    {t=d-2;}
                    q[p] = q[t];
                    q[p+1] = q[t+1];
                    
                    p = t;
                }
                m_pAchiShowQueue[type][qRear]= (m_pAchiShowQueue[type][qRear]+2)%d;
            }
            
 /**
  * Counts queued pairs of the given kind, and only those whose id equals value unless value is -1.
  * TYPE_BOTH counts every pair.
  */
 static public int getQueueItemNum(int type, int achiOrRecord, int value)
            {
                    //get the number which match given condition
                int h = m_pAchiShowQueue[type][qHeader];
                int r = m_pAchiShowQueue[type][qRear];
                final int d = m_AchiShowQueue[type].length;
                
                int ret = 0;
                
                if(h == r)//empty
                {
                    ret = 0;
                }
                else if(achiOrRecord == TYPE_BOTH)
                {
                    // Wrapped example with d=32, rear 28 and header 4: (4+32-28)>>1 = 4 pairs.
                    ret = ((h>r) ? h-r : (h+d-r)) >> 1;
                }
                else
                {
                    while(r != h)
                    {
                        if(m_AchiShowQueue[type][r+1] == achiOrRecord)
                        {
                            if(value == -1)
                            {
                                ++ret;
                            }
                            if(value != -1 && m_AchiShowQueue[type][r] == value)
                            {
                                ++ret;
                            }
                        }
                        r = (r+2 >= d) ? (r+2-d) : (r+2);
                    }
                }
                
                return ret;
            }
 
 /**
  * Returns matching pairs flattened as id, kind, id, kind, from oldest to newest, or null when
  * none match. Items stay in the queue.
  */
 static public int[] getQueueItems(int type, int achiOrRecord)
            {
                    //get items from queue which match given condition
                int[] ret = null;
                
                int itemNum = getQueueItemNum(type, achiOrRecord, -1);
                if(itemNum == 0)
                {
                    ret = null;
                }
                else
                {
                    int h = m_pAchiShowQueue[type][qHeader];
                    int r = m_pAchiShowQueue[type][qRear];
                    final int d = m_AchiShowQueue[type].length;
                    
                    // Sized by getQueueItemNum with the same filter, so the copy loop fills it
                    // exactly.
                    ret = new int[itemNum<<1];
                    int p = 0;
                    while(r != h)
                    {
                        if(m_AchiShowQueue[type][r+1] == achiOrRecord || achiOrRecord == TYPE_BOTH)
                        {
                            ret[p] = m_AchiShowQueue[type][r];
                            ret[p+1] = m_AchiShowQueue[type][r+1];
                            p+=2;
                        }
                        r = (r+2 >= d) ? (r+2-d) : (r+2);
                    }
                }
                
                return ret;
            }
 
 /**
  * Returns the slot of the oldest pair of the given kind, matching on id too unless value is -1,
  * or -1 when there is none. For TYPE_BOTH on a non-empty queue it returns the rear, which is the
  * oldest pair.
  */
 static public int seekFirstMatchItem(int type, int achiOrRecord, int value)
            {
                int h = m_pAchiShowQueue[type][qHeader];
                int r = m_pAchiShowQueue[type][qRear];
                
                final int d = m_AchiShowQueue[type].length;
                
                if(h == r)//empty
                {
                    r = -1;
                }
                else if(achiOrRecord != TYPE_BOTH)
                {
                    while(r != h)
                    {
                        if(m_AchiShowQueue[type][r+1] == achiOrRecord)
                        {
                            if(value == -1)
                            {
                                return r;
                            }
                            else if(value != -1 && m_AchiShowQueue[type][r] == value)
                            {
                                return r;
                            }
                        }
                        r = (r+2 >= d) ? (r+2-d) : (r+2);
                    }
                    
                    r = -1;//not found
                }
                return r;
            }
    
           /**
            * For TYPE_BOTH this is true only when header equals rear; for one kind it is true when
            * no pair of that kind is queued.
            */
           static public boolean IsQueueEmpty(int type, int achiOrRecord)
            {
                return (seekFirstMatchItem(type, achiOrRecord, -1) == -1);
            }
           
           /**
            * Empties both queues and also drops the item currently on screen.
            */
           static public void ClearAchiQueue()
           {
               for(int i=0; i<2; ++i)
               {
                   ClearAchiQueue(i);
               }
               EndDisplay();
           }
           
           static public void ClearAchiQueue(int type)
           {
               // Resetting the pointers is enough; the old ints stay in the buffer but lie outside
               // the rear-to-header range.
               m_pAchiShowQueue[type][qRear] = m_pAchiShowQueue[type][qHeader] = 0;
           }
    
            static private int[][] m_AchiShowQueue;     //achie show queue in one match
            static private int[][] m_pAchiShowQueue;    //pointer to m_AchiShowQueue, [0]:header,[1]:rear
    
    /**
     * Returns -1 for an invalid id or during training, since m_nTrainingStep must be -1, and -2 if
     * the id is already unlocked. Otherwise it returns the instant queue's new header index.
     */
    static public int PushAchiToShow(int _achiId)
    {
        int _ret = -1;
        
                //queue the achievement for display and mark it unlocked
        if(IsValid(_achiId) && CTennis.m_nTrainingStep == -1)
        {
            if(IsUnlock(_achiId))
            {
                _ret = -2;//this unlock
            }
            else
            {   
                // The same id goes to both queues, and only the instant queue's header is
                // returned.
                _ret = pushQueue(ACHI_QUEUE_INSTANT, _achiId, TYPE_ACHIEVEMENT);
                pushQueue(ACHI_QUEUE_MATCH, _achiId, TYPE_ACHIEVEMENT);
                
                // The flag is set at queue time, so a second call for the same id gets -2 and adds
                // no more gold.
                m_achiUnlock[_achiId] = 1;
                m_achiGold += GetAchiGold(_achiId);
                m_bNeedSave = true;
            }
        }
        

        return _ret;
    }

    /**
     * Returns null when nothing of the requested kind is queued; otherwise it returns a new {id,
     * kind} pair removed from the queue.
     */
    static public int[] PopToShow(int type, int achiOrRecord)
    {
        if(IsQueueEmpty(type, achiOrRecord))
        {
            return null;
        }
        
        return popQueue(type, achiOrRecord);
    }
    
    /**
     * Set by unlocks and by changed records, and cleared by LoadAchiData and saveAchievement.
     */
    private static boolean m_bNeedSave = false;

    /**
     * Writes through CGame.RMS(true, 14) only when something changed, then clears the flag either
     * way.
     */
    public static void saveAchievement()
    {
        if (m_bNeedSave) {
            CGame.RMS(true, 14);
        }
        m_bNeedSave = false;
    }
    
    //public interface
    //get achievement information
    public static byte[] GetAchiBlockData(int _achiId)
    {
        byte[] _ret = null;
        
        if(IsValid(_achiId))
        {
            // Returns a fresh 11-byte copy, so callers cannot change the table; an invalid id
            // gives null.
            int _offset = _achiId * 11;
            _ret = new byte[11];
            System.arraycopy(m_arrayAchi, _offset, _ret, 0, 11);
        }
        
        return _ret;
    }

    /**
     * Reads bytes 2-3 of the block as a big-endian value from 0 to 65535; an invalid id gives -1.
     */
    public static int GetAchiTitleId(int _achiId)
    {
        int _ret = -1;
        
        if(IsValid(_achiId))
        {
            int _offset = _achiId*11 + 2;
            // Masking with 0xff stops the sign extension of Java bytes; for example, bytes 0x01
            // and 0xF4 give 256+244 = 500.
            _ret = ((m_arrayAchi[_offset]&0xff)<<8);
            _ret += (m_arrayAchi[_offset+1]&0xff);
        }
        
        return _ret;
    }
    
    public static int GetAchiDescId(int _achiId)
    {
        int _ret = -1;
        
        if(IsValid(_achiId))
        {
            int _offset = _achiId*11 + 4;
            _ret = ((m_arrayAchi[_offset]&0xff)<<8);
            _ret += (m_arrayAchi[_offset+1]&0xff);
        }
        
        return _ret;
    }
    
    /**
     * Bytes 6-7 of the block; PushAchiToShow adds this value to m_achiGold.
     */
    public static int GetAchiGold(int _achiId)
    {
        int _ret = -1;
        
        if(IsValid(_achiId))
        {
            int _offset = _achiId*11 + 6;
            _ret = ((m_arrayAchi[_offset]&0xff)<<8);
            _ret += (m_arrayAchi[_offset+1]&0xff);
        }
        
        return _ret;
    }
    
    /**
     * Bytes 8-9 of the block, the threshold that the int CheckAchi compares against.
     */
    public static int GetAchiData(int _achiId)
    {
        int _ret = -1;

        if(IsValid(_achiId))
        {
            int _offset = _achiId*11 + 8;
            _ret = ((m_arrayAchi[_offset]&0xff)<<8);
            _ret += (m_arrayAchi[_offset+1]&0xff);
        }

        return _ret;
    }
    
    public static int GetAchiTag(int _achiId)
    {
        int _ret = -1;
        
        if(IsValid(_achiId))
        {
            int _offset = _achiId*11 + 10;
            
            // For example, a tag byte of 0x23 gives tag 2 here and comparison code 3 in
            // GetAchiComp.
            _ret = ((m_arrayAchi[_offset]&0xf0)>>4);
        }
        
        return _ret;
    }
    
    public static int GetAchiComp(int _achiId)
    {
        int _ret = -1;
        
        if(IsValid(_achiId))
        {
            int _offset = _achiId*11 + 10;
            
            _ret = (m_arrayAchi[_offset]&0x0f);
        }
        
        return _ret;
    }
    
    /**
     * No range check: callers test IsValid first, and LoadAchiData must have allocated
     * m_achiUnlock.
     */
    public static boolean IsUnlock(int _achiId)
    {
        return  (m_achiUnlock[_achiId] == 1);
    }
    
    public static boolean IsValid(int _achiId)
    {
        return (_achiId >=0 && _achiId < m_nAchiNum);
    }
    
    /**
     * Walks the thresholds from highest to lowest and returns the first one met; for example, 3500
     * gold is below 4000 but at least 3000, so it gives RANK_LEVEL_C (3).
     */
    public static int GetAchievementRankLevel() 
    {
        if(m_achiGold >= RANK_LEVEL_GOLD_A)
        {
            return RANK_LEVEL_A;
        }
        else if(m_achiGold >= RANK_LEVEL_GOLD_B)
        {
            return RANK_LEVEL_B;
        }
        else if(m_achiGold >= RANK_LEVEL_GOLD_C)
        {
            return RANK_LEVEL_C;
        }
        else if(m_achiGold >= RANK_LEVEL_GOLD_D)
        {
            return RANK_LEVEL_D;
        }
        else if(m_achiGold >= RANK_LEVEL_GOLD_E)
        {
            return RANK_LEVEL_E;
        }
        else if(m_achiGold >= RANK_LEVEL_GOLD_F)
        {
            return RANK_LEVEL_F;
        }
        // Reached only when m_achiGold is negative.
        return -1;
    }
    

    public static final int RANK_LEVEL_A = 5;
    public static final int RANK_LEVEL_B = 4;
    public static final int RANK_LEVEL_C = 3;
    public static final int RANK_LEVEL_D = 2;
    public static final int RANK_LEVEL_E = 1;
    public static final int RANK_LEVEL_F = 0;
    
    public static final int RANK_LEVEL_GOLD_A = 6000;
    public static final int RANK_LEVEL_GOLD_B = 4000;
    public static final int RANK_LEVEL_GOLD_C = 3000;
    public static final int RANK_LEVEL_GOLD_D = 2000;
    public static final int RANK_LEVEL_GOLD_E = 1000;
    public static final int RANK_LEVEL_GOLD_F = 0;
    public static final int RECORD_SIZE = 16;
    
    /**
     * Sets every record to 0, except minimum-type records, which start at RECORD_MAX_VALUE.
     */
    static void initRecordData()
    {
        s_recordData = new int[RECORD_SIZE];
        for(int i=0; i<RECORD_SIZE; ++i)
        {
            s_recordData[i] = isMinRecord(i) ? RECORD_MAX_VALUE : (0);
        }
    }
    
    /**
     * True only for RECORD_SHORT_MATCH; checkRecord uses it to switch to "smaller is better".
     */
    static boolean isMinRecord(int recordID)
    {
        if(recordID == RECORD_SHORT_MATCH)
        {
            return true;
        }
        return false;
    }
    
    //get record value
    public static boolean checkRecord(int recordID, int value)
    {
            // return true : if new record
            // return false : if not
            
        if(CTennis.m_nTrainingStep != -1)
        {
            // During training no record is compared, stored or queued.
            return false;
        }
            
        int oldValue = s_recordData[recordID];
        
        boolean bNew = false;
        boolean isKMHspeed = false;
        // With option 1 set, the incoming serve speed counts as km/h and is compared against the
        // km/h slot.
        if(recordID == RECORD_MAX_SERVE_SPEED && CGame.m_nOptions[1] == 1)//speed in km/h
        {
            oldValue = s_recordData[RECORD_MAX_SERVE_SPEED_KMH];
            isKMHspeed = true;
        }
        
        if(isMinRecord(recordID)) //RECORD_SHORT_MATCH
        {
            bNew = (value < oldValue);
        }
        else
        {
            bNew = (value > oldValue);
        }

        if(bNew)
        {
            if(recordID == RECORD_MAX_SERVE_SPEED)
            {
                // Both units are stored with integer division; for example, 200 km/h stores 125 in
                // slot 4, and 125 in the other unit stores 200 in slot 15.
                s_recordData[RECORD_MAX_SERVE_SPEED] = isKMHspeed ? value*10/16 : value;
                s_recordData[RECORD_MAX_SERVE_SPEED_KMH] = isKMHspeed ? value : value*16/10;
            }
            else
            {
                s_recordData[recordID] = value;
            }
                //first lose match or first win match can't show instant
            if(value > 1 || (recordID != RECORD_WIN_INAROW && recordID != RECORD_LOSE_INAROW && recordID != RECORD_ACE_INAROW && recordID != RECORD_SERVE_BREAK_INAROW))
            {
                // Streak records are queued only once they pass 1, so a first win or loss is
                // stored but not shown. Every other new record is shown.
                PushRecordToShow(recordID);
            }
            
            m_bNeedSave = true;
        }
        
        return bNew;
    }
    
    /**
     * Returns -1 outside 0 to 15. With the km/h option set, a request for the serve speed reads
     * slot 15 instead of slot 4.
     */
    public static int getRecordVal(int recordId)
    {
        if(recordId >= 0 && recordId < RECORD_SIZE)
        {
            boolean isKMH = (recordId == RECORD_MAX_SERVE_SPEED && CGame.m_nOptions[1] == 1);//speed in km/h
            return s_recordData[isKMH ? RECORD_MAX_SERVE_SPEED_KMH : recordId];
        }
        return -1;
    }
    
    public static String getRecordName(int recordId)
    {
        if(recordId >= 0 && recordId < RECORD_SIZE)
        {
            // The string ids must follow the same order as the record indexes, counting from
            // RCD_TTL_MATCH_WON.
            return CGame.GetString(0, STR_GENERAL.RCD_TTL_MATCH_WON + recordId);
        }
        return null;
    }
    
    /**
     * Adds value without a range check. For a win or a loss it also updates the streak, before the
     * total is queued.
     */
    public static void increaseRecord(int recordID, int value)
    {
        s_recordData[recordID] += value;

        if(recordID == RECORD_WIN)
        {
            // A streak of losses resets to 1 on a win; for example, -3 becomes 1, and 2 becomes 3.
            m_winLoseInARow = ((m_winLoseInARow >= 0) ? (m_winLoseInARow+1) : (1));
            if(m_winLoseInARow > 0)
            {
                checkRecord(RECORD_WIN_INAROW, m_winLoseInARow);
            }
        }
        else if(recordID == RECORD_LOSE)
        {
            m_winLoseInARow = ((m_winLoseInARow <= 0) ? (m_winLoseInARow-1) : (-1));
            if(m_winLoseInARow < 0)
            {
                // The loss streak is kept negative, so it is negated before comparison; for
                // example, -2 is checked as 2.
                checkRecord(RECORD_LOSE_INAROW, -m_winLoseInARow);
            }
        }

        // The flag is assigned here, and the total is queued only when something was actually
        // added.
        m_bNeedSave = (value > 0);
        if(m_bNeedSave)
        {
            PushRecordToShow(recordID);
        }
    }
    /**
     * Signed streak: positive counts consecutive wins and negative counts consecutive losses.
     */
    public static int m_winLoseInARow;
    
    /**
     * Pushes to both queues with record deduplication, and returns the instant queue's new header;
     * it does not check training itself.
     */
    public static int PushRecordToShow(int recordID)
    {
        int _ret = pushQueue(ACHI_QUEUE_INSTANT, recordID, TYPE_RECORD);
        pushQueue(ACHI_QUEUE_MATCH, recordID, TYPE_RECORD);
        return _ret;
    }
    //////
    
            //Display control block
    private static int achiDisplayTimer = 0;
    /**
     * Holds {id, kind} while something is on screen, and null otherwise.
     */
    static public int[] achiCurrentDisplay = null;//need to display queue id, @0:achievement id;@1:(achievement OR record)
    static public boolean IsDisplaying()
    {
        return (achiCurrentDisplay != null);
    }
    /**
     * Recomputes alpha from the ticks elapsed since StartDisplay, so the result depends only on
     * that gap, not on how often update is called.
     */
    static public void update()
    {
        int gap = CTennis.InGameTicks - achiDisplayTimer;
        if(gap <= ACHI_DISPLAY_FADE_INOUT_FRAMES)
        {
            // Fade in: a gap of 4 gives 4*100/8 = 50.
            achiDisplayAlpha = ((gap*100)/ACHI_DISPLAY_FADE_INOUT_FRAMES);
        }
        else if(gap <= (ACHI_DISPLAY_TIME - ACHI_DISPLAY_FADE_INOUT_FRAMES))
        {
            achiDisplayAlpha = 100;
        }
        else
        {
            // Fade out: a gap of 44 gives (48-44)*100/8 = 50, and a gap of 50 gives -25, which is
            // clamped to 0 below.
            achiDisplayAlpha = ((ACHI_DISPLAY_TIME - gap)*100)/ACHI_DISPLAY_FADE_INOUT_FRAMES;
        }
        if(achiDisplayAlpha < 0)
        {
            achiDisplayAlpha = 0;
        }
    }
    /**
     * Percentage from 0 to 100, written only by update and StartDisplay.
     */
    static public int achiDisplayAlpha = 0; //0~100
    static public int[] GetCurrentDisplay()
    {
        return achiCurrentDisplay;
    }
    /**
     * Starts the timer at the current tick and resets alpha to 0; callers usually pass a pair
     * taken from PopToShow.
     */
    static public void StartDisplay(int achi, int achiOrRecord)
    {
        achiDisplayTimer = CTennis.InGameTicks;
        achiCurrentDisplay = new int[2];
        achiCurrentDisplay[0] = achi;
        achiCurrentDisplay[1] = achiOrRecord;
        achiDisplayAlpha = 0;
    }
    
    /**
     * True once more than 48 ticks have passed, which is just after update's alpha has reached 0.
     */
    static public boolean IsTimeOver()
    {
        return (CTennis.InGameTicks - achiDisplayTimer > ACHI_DISPLAY_TIME);
    }
    
    static public void EndDisplay()
    {
        // Clears what IsDisplaying checks; the display timer is left as it is until the next
        // StartDisplay.
        achiCurrentDisplay = null;
    }
}
