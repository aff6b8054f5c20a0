/*
 * Answers block and whitelist questions for phone numbers using the tbl_block_whitelist table of
 * the inherited database. shouldBlockWhitelistNumber2 reads the active profile and asks
 * isDataAlreadyInBlockDb2 whether an exact entry is stored. When a non-whitelist check finds no
 * entry, it falls back to shouldPrefixBlock2, which scans for prefix rules in that profile. Both
 * lookups treat a null database or an exception as no match.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.calldorado.CalldoradoApplication;

public class BlockWhitelistDbHandler extends BaseDbHandler {

    public static BlockWhitelistDbHandler instance;


    /**
     * Returns true only when one row matches the cleaned prefix, the cleaned number, the whitelist
     * flag stored as 1 or 0, and the profile, all at once. A null prefix or number returns false
     * without touching the database.
     */
    public final boolean isDataAlreadyInBlockDb2(BlockEntry entry) {
        // Whitespace is removed first, then every run of non-word characters, so only letters,
        // digits and underscores remain; for example "+45 12-34" becomes "451234".
        String cleanPrefix = entry.prefix != null ? entry.prefix.replaceAll("\\s+", "").replaceAll("\\W+", "") : null;
        String cleanNumber = entry.phoneNumber != null ? entry.phoneNumber.replaceAll("\\s+", "").replaceAll("\\W+", "") : null;
        int isWhiteList = entry.isWhitelist ? 1 : 0;
        if (cleanPrefix != null && cleanNumber != null) {

            try {
                int blockProfile = entry.profile;
                AppLogger.i(BlockWhitelistDbHandler.class.getSimpleName(),
                        "isDataAlreadyInBlockDb()"
                                + "      cleanNumber = " + cleanNumber + ","
                                + "      cleanPrefix = " + cleanPrefix + ","
                                + "    profile = " + blockProfile + ","
                                + "     isWhitelist = " + entry.isWhitelist
                );
                AppLogger.i(BlockWhitelistDbHandler.class.getSimpleName(), "isDataAlreadyInBlockDb: boolAsInt = " + isWhiteList);
                AppLogger.i(BlockWhitelistDbHandler.class.getSimpleName(), "isDataAlreadyInBlockDb: blockProfile = " + blockProfile);

                if (database == null) {
                    AppLogger.i(BlockWhitelistDbHandler.class.getSimpleName(), "2 isDataAlreadyInBlockWhitelistDb = false");
                    return false;
                }

                // Values are passed as bound arguments rather than joined into the SQL text; the
                // flag and profile go in as their decimal strings.
                Cursor cursor = database.query("tbl_block_whitelist",
                        new String[]{"block_prefix", "block_phoneno", "is_whitelist", "block_profile"},
                        "block_prefix = ?"
                                + " AND block_phoneno = ? "
                                + "AND is_whitelist = ? "
                                + "AND block_profile = ?",
                        new String[]{cleanPrefix, cleanNumber, Integer.toString(isWhiteList), Integer.toString(blockProfile)},
                        null, null, null);
                if (cursor.getCount() > 0) {
                    cursor.close();
                } else {
                    cursor.close();
                    AppLogger.i(BlockWhitelistDbHandler.class.getSimpleName(), "1 isDataAlreadyInBlockWhitelistDb = false");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.i(BlockWhitelistDbHandler.class.getSimpleName(), "3 isDataAlreadyInBlockWhitelistDb = false");
                return false;
            }
            AppLogger.i(BlockWhitelistDbHandler.class.getSimpleName(), "isDataAlreadyInBlockDb = true");
            return true;
        }
        return false;
    }

    /**
     * Reads every row of the table and returns true at the first row that meets three conditions:
     * its block_profile (column 5) equals profile, its block_type (column 2) is 3, and its stored
     * number (column 1) is a prefix of numberToCheck. For example, a stored "4570" in profile 1
     * blocks "45701234" when profile is 1.
     */
    public final boolean shouldPrefixBlock2(int profile, String numberToCheck) {
        Cursor cursor = null;

        try {
            if (database != null) {
                cursor = database.query("tbl_block_whitelist",
                        new String[]{"block_prefix", "block_phoneno", "block_type", "contact_name", "is_whitelist", "block_profile"},
                        null, null, null, null, null);
            }
            // With a null database no cursor exists, and the method falls through to false.
            if (cursor != null) {

                while (cursor.moveToNext()) {
                    AppLogger.i(BlockWhitelistDbHandler.class.getSimpleName(), "activeProfile = " + profile + ",    db profile = " + cursor.getInt(5));
                    if (profile == cursor.getInt(5)) {
                        //If block_type is 3 (Prefix) then check if number is starting with the stored block number
                        if (3 == cursor.getInt(2)) {
                            // numberToCheck is compared as given, without the cleaning that
                            // isDataAlreadyInBlockDb2 applies, so any formatting characters in it
                            // must line up with the stored value.
                            if (numberToCheck != null && numberToCheck.startsWith(cursor.getString(1))) {
                                AppLogger.i(BlockWhitelistDbHandler.class.getSimpleName(), "shouldBlockNumber = true as number is part of a prefix block     prefix = " + cursor.getString(1));
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.i(BlockWhitelistDbHandler.class.getSimpleName(), "shouldPrefixBlock() exception shouldBlockNumber = false");
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        AppLogger.i(BlockWhitelistDbHandler.class.getSimpleName(), "shouldPrefixBlock() shouldBlockNumber = false");

        return false;
    }

    /**
     * Decides for the profile returned by CalldoradoApplication.r(context).a.b().z. An exact entry
     * yields !isWhitelist, so a found block entry gives true and a found whitelist entry gives
     * false. With no exact entry, a whitelist check gives true and a block check defers to
     * shouldPrefixBlock2.
     */
    public final boolean shouldBlockWhitelistNumber2(Context context, String prefix, String phoneNo, boolean isWhitelist) {
        int activeProfile = CalldoradoApplication.r(context).a.b().z;
        AppLogger.i(BlockWhitelistDbHandler.class.getSimpleName(), "shouldBlockWhitelistNumber()  number = " + prefix + phoneNo + ",     isWhitelist = " + isWhitelist + ",    profile = " + activeProfile);

        try {
            BlockEntry entry = new BlockEntry(0);
            entry.prefix = prefix;
            entry.phoneNumber = phoneNo;
            entry.isWhitelist = isWhitelist;
            entry.profile = activeProfile;
            if (isDataAlreadyInBlockDb2(entry)) {
                //In DB already, action depending if it is in block or whitelist DB
                AppLogger.i(BlockWhitelistDbHandler.class.getSimpleName(), "shouldBlockWhitelistNumber()    number is in DB");
                return !isWhitelist;
            } else {
                //Only checking for prefix block here if it's not a whitelist number
                if (isWhitelist) return true;
                return shouldPrefixBlock2(activeProfile, phoneNo);
            }
        } catch (Exception e) {
            AppLogger.i(BlockWhitelistDbHandler.class.getSimpleName(), "exception when determining if should block");
        }
        return false;

    }

}
