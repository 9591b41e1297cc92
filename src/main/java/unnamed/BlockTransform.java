package unnamed;

/**
 * One step of the bitslice transforms.
 */
interface BlockTransform {
	void processBlock(byte[] in, byte[] out);
}
