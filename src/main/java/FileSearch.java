import java.io.FileReader;
import java.io.RandomAccessFile;
import java.util.GregorianCalendar;
import java.util.Scanner;

public class FileSearch {

    private static Scanner input;

    public static void main(String[] args) throws Exception {
        input = new Scanner(System.in);

        System.out.print("Enter string:  ");
        String key = input.nextLine();

        // search the sorted file
        long startBSTime = new GregorianCalendar().getTimeInMillis();
        int[] found = BFSearch(key, "sorted.txt", 52);
        RandomAccessFile raf = new RandomAccessFile("sorted.txt", "r");
        // This uses the same whole-record count as BFSearch, so an end index equal to it means
        // past the last record.
        int numRecords = (int) (raf.length() / 52);
        for (int i = found[0]; i <= found[1]; i++)
            System.out.print(RecordNum(raf, i, 52));
        // BFSearch signals a miss by a start greater than its end. -1 means before the first
        // record and numRecords means past the last one.
        if (found[0] > found[1]) {
            System.out.print("Falls Between ");
            if (found[1] == -1)
                System.out.print("beginning of list");
            else
                System.out.print(RecordNum(raf, found[1], 52));
            System.out.print(" and ");
            if (found[0] == numRecords)
                System.out.print("end of list");
            else
                System.out.print(RecordNum(raf, found[0], 52));
            System.out.println();
        }
        raf.close();
        long endBSTime = new GregorianCalendar().getTimeInMillis();
        System.out.println(endBSTime - startBSTime);

        // search the unsorted file
        long startLSTime = new GregorianCalendar().getTimeInMillis();
        FileReader fr = new FileReader("unsorted.txt");
        char[] record = new char[52];
        while (-1 != fr.read(record, 0, record.length)) {
            String key2 = new String(record);
            if (key.compareTo(key2.substring(0, key.length())) == 0)
                System.out.print(key2);
        }
        fr.close();
        long endLSTime = new GregorianCalendar().getTimeInMillis();
        System.out.println(endLSTime - startLSTime);
    } //end main


    /**
     * This method reads a particular record in a file.
     *
     * @param raf        is a RandomAccessFile object.
     * @param recordNum  is a int containing the record number to be read.
     * @param recordSize is a int containing the record size for this file.
     * @return the record as a String object.
     */
    public static String RecordNum(RandomAccessFile raf, int recordNum,
                                   int recordSize) throws Exception {

        // seek to recordNum
        raf.seek(recordNum * recordSize);
        // read record
        byte[] bytes = new byte[recordSize];
        raf.read(bytes);
        return new String(bytes);

    } // end RecordNum

    /**
     * Start of code for Binary (fast) Search of records already sorted
     *
     * @param key        is a String containing the key of the record.
     * @param fileName   is a String containing the name of file.
     * @param recordSize is a int containing the record size for this file.
     * @return the record position at the start and at the end
     * of the sorted records that match the key, as int[].
     */
    public static int[] BFSearch(String key, String fileName, int recordSize)
            throws Exception {

        // compute number of records
        RandomAccessFile raf = new RandomAccessFile(fileName, "r");
        int numRecords = (int) (raf.length() / recordSize);

        // set pointers (1st Key, Last Key, Mid Key)
        int ptr1 = 0;
        int ptr2 = numRecords - 1;
        int ptr3 = 0;

        // perform Binary Search
        boolean found = false;
        while (ptr1 <= ptr2 && !found) {
            ptr3 = (ptr1 + ptr2) / 2;
            // Only the key's length is compared, so a key matches every record it prefixes. A key
            // longer than recordSize makes substring throw.
            int cmpResult = key.compareTo
                    (RecordNum(raf, ptr3, recordSize).substring(0, key.length()));
            if (cmpResult == 0)
                found = true;
            else if (cmpResult < 0)
                ptr2 = ptr3 - 1;
            else
                ptr1 = ptr3 + 1;
        } // find any

        // if not found, then store first & last key for return value
        int[] result = new int[2];
        // On a miss the loop leaves ptr1 = ptr2 + 1, so ptr1 is where the key would be inserted.
        // For example, with keys A, C, E and key "B", the result is {1, 0}. For an empty file it
        // is {0, -1}.
        if (!found) {
            result[0] = ptr1;
            result[1] = ptr2;
        } else {
            // if found, search to find start of records
            int ptrSm = ptr1;       //store value of proper ptr
            // The match at ptr3 means every record before ptr1 sorts lower, so the first match
            // lies in ptr1..ptr3. On a match this search moves left, so ptrSm ends on the first
            // match.
            int ptrBig = ptr3 - 1;
            while (ptrSm <= ptrBig) {
                int mid = (ptrSm + ptrBig) / 2;
                int cmpResult = key.compareTo
                        (RecordNum(raf, mid, recordSize).substring(0, key.length()));
                if (cmpResult == 0)
                    ptrBig = mid - 1;
                else
                    ptrSm = mid + 1;
            } // end while
            result[0] = ptrSm;

            // and to find end of records
            ptrSm = ptr3 + 1;
            // A match only moves ptrSm right, so ptrBig ends on the last record whose prefix is
            // not greater than the key, which is the last match.
            ptrBig = ptr2;
            while (ptrSm <= ptrBig) {
                int mid = (ptrSm + ptrBig) / 2;
                int cmpResult = key.compareTo
                        (RecordNum(raf, mid, recordSize).substring(0, key.length()));
                if (cmpResult < 0)
                    ptrBig = mid - 1;
                else
                    ptrSm = mid + 1;
            } // end while
            result[1] = ptrBig;
        }

        raf.close();
        return result;

    } //end BFSearch

} //end class
