/*
 * Splits a byte buffer of units, each introduced by a 00 00 01 start code and optionally padded
 * with zero bytes, into read-only slices sharing its content, start codes dropped. findNalStart
 * finds the next start code, then an inner scan finds where that unit ends; all reads use absolute
 * indices between position and limit, so the caller's position is unchanged.
 */
package platform.compat;

import java.nio.ByteBuffer;
import java.util.Arrays;

public abstract class NalUnitParser {

    public static collect.FrozenArrayList splitNalUnits(ByteBuffer data) {
        // An empty buffer gives the shared empty list; an all-zero buffer also ends with no units,
        // since findNalStart then returns the limit and the loop never runs.
        if (data.remaining() == 0) {
            collect.FrozenListIterator emptyIterator = collect.FrozenList.EMPTY_ITERATOR;
            return collect.FrozenArrayList.EMPTY;
        } else {
            ByteBuffer data1 = data.asReadOnlyBuffer();
            // findNalStart gives the index where 00 00 01 begins, so adding 3 lands on the unit's
            // first byte: 00 00 00 01 65 gives 4.
            int nalEnd = findNalStart(data1.position(), data1) + 3;
            collect.CollectChecks.checkNonnegative(4, "initialCapacity");
            Object[] nalUnits = new Object[4];
            int nalUnitCount = 0;
            boolean nalStarted = true;
            int nalStart = nalEnd;

            while (nalEnd < data1.limit()) {
                if (nalStarted) {
                    // Scan forward to the next start code or to the end of the buffer.
                    while (true) {
                        // Under four bytes left, the unit runs to the limit unless exactly three
                        // remain reading 00 00 00 or 00 00 01, which then end it at nalEnd.
                        if (nalEnd > data1.limit() - 4) {
                            if (nalEnd == data1.limit() - 3) {
                                short nextShort = data1.getShort(nalEnd);
                                byte nextByte = data1.get(nalEnd + 2);
                                if (nextShort == 0 && (nextByte == 0 || nextByte == 1)) {
                                    break;
                                }
                            }

                            nalEnd = data1.limit();
                            break;
                        }

                        int next4Bytes = data1.getInt(nalEnd);
                        // First three bytes 00 00 00 or 00 00 01 end the unit at nalEnd.
                        if ((next4Bytes & -256) == 0 || (next4Bytes & -256) == 256) {
                            break;
                        }

                        // The same pattern one byte later ends the unit at nalEnd + 1.
                        if ((next4Bytes & 16777215) == 0 || (next4Bytes & 16777215) == 1) {
                            ++nalEnd;
                            break;
                        }

                        // Otherwise jump ahead without passing a trailing zero run that might
                        // begin a start code: advance 2 after two trailing zeros, 3 after one,
                        // else 4.
                        if ((next4Bytes & '\uffff') == 0) nalEnd += 2;
                        else if ((next4Bytes & 255) == 0) nalEnd += 3;
                        else nalEnd += 4;
                    }

                    ByteBuffer nalUnit = data1.duplicate();
                    nalUnit.position(nalStart);
                    nalUnit.limit(nalEnd);
                    ByteBuffer nalUnitDup = nalUnit.slice();
                    int newCount = nalUnitCount + 1;
                    int capacity = collect.FrozenListBuilder.expandedCapacity(nalUnits.length, newCount);
                    if (capacity > nalUnits.length) {
                        nalUnits = Arrays.copyOf(nalUnits, capacity);
                    }
                    nalUnits[nalUnitCount] = nalUnitDup;
                    nalStarted = false;
                    nalUnitCount = newCount;
                    continue;
                }

                int nextStart = findNalStart(nalEnd, data1);
                if (nextStart == data1.limit()) {
                    break;
                }
                nalStart = nextStart + 3;
                nalEnd = nalStart;
                nalStarted = true;
            }

            return collect.FrozenList.asFrozenList(nalUnits, nalUnitCount);
        }
    }

    /**
     * Returns the index of the next 00 00 01 at or after index, or the limit if there is none; any
     * nonzero byte before it is passed to checkParsing as false.
     */
    public static int findNalStart(int index, ByteBuffer data) {
        while (index <= data.limit() - 4) {
            int next4Bytes = data.getInt(index);
            if ((next4Bytes & -256) == 256) return index;
            boolean embeddedThreeBytes = (next4Bytes & -256) == 0;
            Conditions.checkParsing("Invalid Nal units", embeddedThreeBytes);
            // 00 00 00 01 puts the start code one byte further on.
            if ((next4Bytes & 255) == 1) return index + 1;
            embeddedThreeBytes = (next4Bytes & 255) == 0;
            Conditions.checkParsing("Invalid Nal units", embeddedThreeBytes);
            ++index;
        }

        // With exactly three bytes left they must read 00 00 01 or 00 00 00; with fewer, every
        // remaining byte must be zero.
        if (index <= data.limit() - 3) {
            short next2Byte = data.getShort(index);
            Conditions.checkParsing("Invalid NAL units", next2Byte == 0);
            byte nextByte = data.get(index + 2);
            if (nextByte == 1) return index;
            Conditions.checkParsing("Invalid NAL units", nextByte == 0);
        } else {
            while (index < data.limit()) {
                Conditions.checkParsing("Invalid NAL units", data.get(index) == 0);
                ++index;
            }
        }

        return data.limit();
    }

}
