/*
 * Reads a Data Matrix symbol from a module grid using ZXing's Version table. The grid constructor
 * checks the size and finds the matching Version. It then copies the data regions, without their
 * one-module borders, into bitMatrix and creates an empty mappingMatrix of the same size. Each
 * read method gathers eight modules into a value from 0 to 255 through getModule, which wraps
 * negative positions and marks every visited one in mappingMatrix. A second constructor fills the
 * same fields with lists built from a list of masks instead.
 */
package matrix;

import com.airbnb.lottie.model.content.Mask;
import com.google.zxing.FormatException;
import com.google.zxing.datamatrix.decoder.Version;

import java.util.ArrayList;
import java.util.List;

import grid.ModuleGrid;
import model.MaskValue;

public class MatrixParser {

    /**
     * Typed Object because the constructors store different things: a Version or the mask list
     * here, and a ModuleGrid or a list in the next two fields.
     */
    public final Object version;
    public final Object bitMatrix;
    public final Object mappingMatrix;

    /**
     * Strips the border around each data region. Region r on the row axis is read from source row
     * r*(regionRows+2)+1+i and written to r*regionRows+i; with 14-row regions, region 1 reads rows
     * 17 to 30 and writes rows 14 to 27. Only the height is compared with the version, and the
     * width is taken from the version.
     */
    public ModuleGrid extractMatrix(ModuleGrid source) {
        Version currentVersion = (Version) version;
        int height = ((Version) version).symbolSizeRows;
        int width = ((Version) version).symbolSizeColumns;
        if (source.height != height) {
            throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
        }
        int dataRegionSizeRows = currentVersion.dataRegionSizeRows;
        int dataRegionSizeColumns = currentVersion.dataRegionSizeColumns;
        // Dividing the bordered height by the bare region size gives the region count, e.g. 32
        // rows with 14-row regions gives 2.
        int numDataRegionsRow = height / dataRegionSizeRows;
        int numDataRegionsColumn = width / dataRegionSizeColumns;
        int sizeDataRegionRow = numDataRegionsRow * dataRegionSizeRows;
        int sizeDataRegionColumn = numDataRegionsColumn * dataRegionSizeColumns;
        // Arguments are width then height, and get and set likewise take the column before the
        // row.
        ModuleGrid result = new ModuleGrid(sizeDataRegionColumn, sizeDataRegionRow);

        for (int dataRegionRow = 0; dataRegionRow < numDataRegionsRow; ++dataRegionRow) {
            int dataRegionRowOffset = dataRegionRow * dataRegionSizeRows;
            for (int dataRegionColumn = 0; dataRegionColumn < numDataRegionsColumn; ++dataRegionColumn) {
                int dataRegionColumnOffset = dataRegionColumn * dataRegionSizeColumns;
                for (int i = 0; i < dataRegionSizeRows; ++i) {
                    int readRowOffset = dataRegionRow * (dataRegionSizeRows + 2) + 1 + i;
                    int writeRowOffset = dataRegionRowOffset + i;
                    for (int j = 0; j < dataRegionSizeColumns; ++j) {
                        int readColumnOffset = dataRegionColumn * (dataRegionSizeColumns + 2) + 1 + j;
                        if (source.get(readColumnOffset, readRowOffset)) {
                            int writeColumnOffset = dataRegionColumnOffset + j;
                            result.set(writeColumnOffset, writeRowOffset);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Throws FormatException when the row count is outside 8 to 144 or odd, when the column count
     * is odd, or when no Version has this exact size.
     */
    public MatrixParser(ModuleGrid sourceMatrix) throws FormatException {
        int numRows = sourceMatrix.height;
        if (numRows < 8 || numRows > 144 || (numRows & 1) != 0) {
            throw FormatException.getFormatInstance();
        }
        int numColumns = sourceMatrix.width;
        Version[] versions = Version.VERSIONS;
        if ((numRows & 1) != 0 || (numColumns & 1) != 0) {
            throw FormatException.getFormatInstance();
        }
        Version matchedVersion = null;
        for (Version candidate : Version.VERSIONS) {
            if (candidate.symbolSizeRows == numRows && candidate.symbolSizeColumns == numColumns) {
                matchedVersion = candidate;
                break;
            }
        }
        if (matchedVersion == null) {
            throw FormatException.getFormatInstance();
        }
        // version must be assigned before extractMatrix runs, because that method reads it.
        version = matchedVersion;
        this.bitMatrix = extractMatrix(sourceMatrix);
        // Sized like the stripped grid, so every position getModule marks fits.
        mappingMatrix = new ModuleGrid(((ModuleGrid) this.bitMatrix).width, ((ModuleGrid) this.bitMatrix).height);
    }

    /**
     * Fills the fields as three lists of equal length: the masks themselves, the OOOO result of
     * each mask's OOOo, and an animation created from each mask's OOO0.
     */
    public MatrixParser(List maskList) {
        version = maskList;
        bitMatrix = new ArrayList<>(maskList.size());
        mappingMatrix = new ArrayList<>(maskList.size());
        for (int i = 0; i < maskList.size(); i++) {
            ((List) bitMatrix).add(((Mask) maskList.get(i)).OOOo.OOOO());
            MaskValue maskValue = ((Mask) maskList.get(i)).OOO0;
            ((List) mappingMatrix).add(maskValue.createAnimation());
        }
    }

    /**
     * Marks the position in mappingMatrix and returns its bit from bitMatrix. Both fields are cast
     * to ModuleGrid, so this and the read methods only work on parsers built from a grid.
     */
    public boolean getModule(
            int aPoint, int bPoint, int max, int numModulesY) {// aPoint is the row, bPoint the column
        if (aPoint < 0) {/* wrap a negative row around to the bottom */
            aPoint += max;
            // The column shift is 4 - ((max + 4) & 7): 0 when max is 8, and -2 when max is 10.
            bPoint += 4 - ((max + 4) & 0x07);
        }
        if (bPoint < 0) {/* wrap a negative column around to the right */
            bPoint += numModulesY;
            // Same shift, taken from the column count instead: 12 columns give 4 - 0 = 4.
            aPoint += 4 - ((numModulesY + 4) & 0x07);
        }
        ((ModuleGrid) mappingMatrix).set(bPoint, aPoint);
        boolean isBlack = ((ModuleGrid) this.bitMatrix).get(bPoint, aPoint);
        return isBlack;
    }

    /**
     * Reads eight modules ending at (nRow, nCol), most significant bit first: two from row nRow-2,
     * then three each from rows nRow-1 and nRow. If only the final module is black the result is
     * 1; if only the first is black it is 128. numModulesX is passed as getModule's row count.
     */
    public int readUtah(int nRow, int nCol, int numModulesX, int numModulesY) {
        int ret = 0;
        ret = ret << 1;
        if (getModule(nRow - 2, nCol - 2, numModulesX, numModulesY))
            ret += 1;
        ret = ret << 1;
        if (getModule(nRow - 2, nCol - 1, numModulesX, numModulesY))
            ret += 1;
        ret = ret << 1;
        if (getModule(nRow - 1, nCol - 2, numModulesX, numModulesY))
            ret += 1;
        ret = ret << 1;
        if (getModule(nRow - 1, nCol - 1, numModulesX, numModulesY))
            ret += 1;
        ret = ret << 1;
        if (getModule(nRow - 1, nCol, numModulesX, numModulesY))
            ret += 1;
        ret = ret << 1;
        if (getModule(nRow, nCol - 2, numModulesX, numModulesY))
            ret += 1;
        ret = ret << 1;
        if (getModule(nRow, nCol - 1, numModulesX, numModulesY))
            ret += 1;
        ret = ret << 1;
        if (getModule(nRow, nCol, numModulesX, numModulesY))
            ret += 1;
        return ret;
    }

    /**
     * Bits in order: three modules down column 0 from the third-to-last row, four along row 0
     * ending at the last column, then row 1 of the last column.
     */
    public int readCorner1(int numModulesRowsMapping, int numModulesColumnsMapping) {
        int jRow = numModulesRowsMapping - 3;
        int ret = 0;
        for (int nRow = jRow, nCol = 0, Iteration = 0; Iteration < 3; Iteration++) {
            ret = ret << 1;
            if (getModule(nRow, nCol,
                    numModulesRowsMapping,
                    numModulesColumnsMapping)) {
                ret++;
            }
            nRow++;
        }
        for (int nRow = 0, nCol = numModulesColumnsMapping - 4, Iteration = 0; Iteration < 4; Iteration++) {
            ret = ret << 1;
            if (getModule(nRow, nCol,
                    numModulesRowsMapping,
                    numModulesColumnsMapping)) {
                ++ret;
            }
            ++nCol;
        }
        ret = ret << 1;
        if (getModule(1, numModulesColumnsMapping - 1,
                numModulesRowsMapping,
                numModulesColumnsMapping)) {
            ++ret;
        }

        return ret;
    }

    /**
     * Bits in order: three modules along the last row from column 0, the last two of row 0, then
     * rows 1 to 3 of the last column.
     */
    public int readCorner2(int numModulesRows, int numModulesColumns) {
        int ret = 0;
        for (int nCol = 0, Iteration = 0; Iteration < 3; ++Iteration) {
            ret = ret << 1;
            if (getModule(numModulesRows - 1, nCol, numModulesRows, numModulesColumns)) {
                ++ret;
            }
            nCol++;
        }
        for (int nCol = numModulesColumns - 2, Iteration = 0; Iteration < 2; ++Iteration) {
            ret = ret << 1;
            if (getModule(0, nCol, numModulesRows, numModulesColumns)) {
                ++ret;
            }
            nCol++;
        }
        for (int nRow = 1, nCol = numModulesColumns - 1, Iteration = 0; Iteration < 3; ++Iteration) {
            ret = ret << 1;
            if (getModule(nRow, nCol, numModulesRows, numModulesColumns)) {
                ++ret;
            }
            nRow++;
        }

        return ret;
    }

    /**
     * Bits in order: the bottom-left and bottom-right modules, then the last three columns of row
     * 0, then the same columns of row 1.
     */
    public int readCorner3(int numModulesRows, int numModulesColumns) {
        int ret = 0;
        ret = ret << 1;
        if (getModule(numModulesRows - 1, 0, numModulesRows, numModulesColumns)) {
            ++ret;
        }
        ret = ret << 1;
        if (getModule(numModulesRows - 1, numModulesColumns - 1, numModulesRows, numModulesColumns)) {
            ++ret;
        }
        for (int nCol = numModulesColumns - 3; nCol <= numModulesColumns - 1; nCol++) {
            ret = ret << 1;
            if (getModule(0, nCol, numModulesRows, numModulesColumns)) {
                ++ret;
            }
        }
        for (int nCol = numModulesColumns - 3; nCol <= numModulesColumns - 1; nCol++) {
            ret = ret << 1;
            if (getModule(1, nCol, numModulesRows, numModulesColumns)) {
                ++ret;
            }
        }

        return ret;
    }

    /**
     * Bits in order: the bottom three modules of column 0, the last two of row 0, then rows 1 to 3
     * of the last column.
     */
    public int readCorner4(int numModulesRows, int numModulesColumns) {
        int ret = 0;
        for (int nRow = numModulesRows - 3, Iteration = 0; Iteration < 3; Iteration = Iteration + 1) {
            ret = ret << 1;
            if (getModule(nRow, 0, numModulesRows, numModulesColumns)) {
                ++ret;
            }
            nRow = nRow + 1;
        }
        for (int nCol = numModulesColumns - 2; nCol <= numModulesColumns - 1; nCol++) {
            ret = ret << 1;
            if (getModule(0, nCol, numModulesRows, numModulesColumns)) {
                ret = ret + 1;
            }
        }
        for (int nRow = 1; nRow <= 3; nRow++) {
            ret = ret << 1;
            if (getModule(nRow, numModulesColumns - 1, numModulesRows, numModulesColumns)) {
                ret = ret + 1;
            }
        }

        return ret;

    }

}
