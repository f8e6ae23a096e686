// Stand-in for the Play services Api the barcode service call belongs to (outside library).
package Q2;

public class ServiceApi {}
