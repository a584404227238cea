/*
 * Keeps key/value nodes in a red-black tree whose order comes only from p__Compare; subclasses
 * supply nodes through p__NewNode. p__Find and p__Insert walk down from m_root, going right on a
 * positive comparison. p__Insert hangs a new red leaf and lets p__InsertFixup recolour and rotate,
 * while p__Remove splices through p__Replace and calls p__RemoveFixup only when a black node left
 * the tree. Parent links let p_NextNode and p_PrevNode walk in order without a stack, which
 * KeyEnumerator relies on, starting at p_FirstNode.
 */
package com.dalsanex.handi.taunton;

/**
 * Shared core of the tree maps (c_Map, c_Map2, c_Map5 ... c_Map11): a red-black tree ordered by
 * p__Compare, which each c_Map* routes to its abstract p_Compare<k>. Removal relinks nodes instead
 * of moving keys between them, so an enumerator parked on another node stays valid.
 */
abstract class BBMap<K,V,N extends BBMap.Node<K,V,N>>{
	static final int RED=0;
	static final int BLACK=1;
	static class Node<K,V,N extends Node<K,V,N>>{
		K m_key;
		V m_value;
		/**
		 * New nodes start red, so an insert never changes black heights and only the red-parent
		 * rule can break.
		 */
		int m_color=RED;
		N m_parent;
		N m_left;
		N m_right;
		public final K p_Key(){
			return m_key;
		}
		public final V p_Value(){
			return m_value;
		}
		/**
		 * In-order successor; null after the largest key.
		 */
		@SuppressWarnings("unchecked")
		public final N p_NextNode(){
			N t_t=m_right;
			if(t_t!=null){
				while(t_t.m_left!=null){
					t_t=t_t.m_left;
				}
				return t_t;
			}
			// With no right subtree, climb while arriving from a right child; the first ancestor
			// reached from its left is the successor. For the largest key every step is from a
			// right child, so t_p ends null.
			t_t=(N)this;
			N t_p=m_parent;
			while(t_p!=null && t_t==t_p.m_right){
				t_t=t_p;
				t_p=t_p.m_parent;
			}
			return t_p;
		}
		@SuppressWarnings("unchecked")
		public final N p_PrevNode(){
			// Mirror of p_NextNode: the rightmost node of the left subtree, else the first
			// ancestor reached from a right child.
			N t_t=m_left;
			if(t_t!=null){
				while(t_t.m_right!=null){
					t_t=t_t.m_right;
				}
				return t_t;
			}
			t_t=(N)this;
			N t_p=m_parent;
			while(t_p!=null && t_t==t_p.m_left){
				t_t=t_p;
				t_p=t_p.m_parent;
			}
			return t_p;
		}
		/**
		 * t_acc plus the node count of this subtree.
		 */
		public final int p_Count1(int t_acc){
			if(m_left!=null){
				t_acc=m_left.p_Count1(t_acc);
			}
			if(m_right!=null){
				t_acc=m_right.p_Count1(t_acc);
			}
			return t_acc+1;
		}
	}
	static class KeyEnumerator<K,N extends Node<K,?,N>>{
		N m_node;
		public final boolean p_HasNext(){
			return m_node!=null;
		}
		public final K p_NextObject(){
			N t_t=m_node;
			m_node=t_t.p_NextNode();
			return t_t.m_key;
		}
	}
	N m_root;
	abstract N p__NewNode();
	abstract int p__Compare(K t_lhs,K t_rhs);
	public final int p_Clear(){
		m_root=null;
		return 0;
	}
	public final int p_Count(){
		// Counts by visiting every node, so each call costs time linear in the size.
		return m_root==null ? 0 : m_root.p_Count1(0);
	}
	public final boolean p_IsEmpty(){
		return m_root==null;
	}
	public final N p_FirstNode(){
		N t_node=m_root;
		while(t_node!=null && t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final N p_LastNode(){
		N t_node=m_root;
		while(t_node!=null && t_node.m_right!=null){
			t_node=t_node.m_right;
		}
		return t_node;
	}
	final <E extends KeyEnumerator<K,N>> E p__Keys(E t_enum){
		t_enum.m_node=p_FirstNode();
		return t_enum;
	}
	final N p__Find(K t_key){
		N t_node=m_root;
		while(t_node!=null){
			// The searched key is always the left argument, as in p__Insert, so p__Compare must
			// order keys the same way in both.
			int t_cmp=p__Compare(t_key,t_node.m_key);
			if(t_cmp==0){
				return t_node;
			}
			t_node=t_cmp>0 ? t_node.m_right : t_node.m_left;
		}
		return null;
	}
	final V p__Get(K t_key){
		N t_node=p__Find(t_key);
		return t_node==null ? null : t_node.m_value;
	}
	/**
	 * Adds the key, or (when t_replace) gives an existing key the new value. True if the key was
	 * new.
	 */
	final boolean p__Insert(K t_key,V t_value,boolean t_replace){
		N t_node=m_root;
		N t_parent=null;
		// t_cmp keeps the last comparison, which decides the side of t_parent the new node hangs
		// on.
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p__Compare(t_key,t_node.m_key);
			if(t_cmp==0){
				if(t_replace){
					t_node.m_value=t_value;
				}
				return false;
			}
			t_node=t_cmp>0 ? t_node.m_right : t_node.m_left;
		}
		t_node=p__NewNode();
		t_node.m_key=t_key;
		t_node.m_value=t_value;
		t_node.m_parent=t_parent;
		if(t_parent==null){
			m_root=t_node;
		}else if(t_cmp>0){
			t_parent.m_right=t_node;
		}else{
			t_parent.m_left=t_node;
		}
		p__InsertFixup(t_node);
		return true;
	}
	private void p__InsertFixup(N t_node){
		// Runs while node and parent are both red; a red parent is never the root, which ends each
		// fixup black, so t_g exists.
		while(t_node.m_parent!=null && t_node.m_parent.m_color==RED){
			N t_p=t_node.m_parent;
			N t_g=t_p.m_parent;
			boolean t_left=t_p==t_g.m_left;
			N t_uncle=t_left ? t_g.m_right : t_g.m_left;
			// Red uncle: move the red up to the grandparent and repeat two levels higher.
			if(t_uncle!=null && t_uncle.m_color==RED){
				t_p.m_color=BLACK;
				t_uncle.m_color=BLACK;
				t_g.m_color=RED;
				t_node=t_g;
				continue;
			}
			// An inner grandchild is first rotated to the outer side so that one rotation at t_g
			// finishes.
			if(t_node==(t_left ? t_p.m_right : t_p.m_left)){
				t_node=t_p;
				p__Rotate(t_node,t_left);
				t_p=t_node.m_parent;
			}
			t_p.m_color=BLACK;
			t_g.m_color=RED;
			p__Rotate(t_g,!t_left);
		}
		// Recolouring can leave the root red; blackening it adds one to every path equally.
		m_root.m_color=BLACK;
	}
	/**
	 * Rotates t_x down to the left (t_toLeft) or right; its right or left child takes its place.
	 */
	private void p__Rotate(N t_x,boolean t_toLeft){
		N t_y=t_toLeft ? t_x.m_right : t_x.m_left;
		N t_inner=t_toLeft ? t_y.m_left : t_y.m_right;
		if(t_toLeft){
			t_x.m_right=t_inner;
			t_y.m_left=t_x;
		}else{
			t_x.m_left=t_inner;
			t_y.m_right=t_x;
		}
		if(t_inner!=null){
			t_inner.m_parent=t_x;
		}
		// Must run before t_x.m_parent is overwritten, since p__Replace reads t_x's old parent.
		p__Replace(t_x,t_y);
		t_x.m_parent=t_y;
	}
	/**
	 * Puts t_v (may be null) where t_u hangs from its parent.
	 */
	private void p__Replace(N t_u,N t_v){
		if(t_u.m_parent==null){
			m_root=t_v;
		}else if(t_u==t_u.m_parent.m_left){
			t_u.m_parent.m_left=t_v;
		}else{
			t_u.m_parent.m_right=t_v;
		}
		if(t_v!=null){
			t_v.m_parent=t_u.m_parent;
		}
	}
	private static int colorOf(Node<?,?,?> t_node){
		return t_node==null ? BLACK : t_node.m_color;
	}
	/**
	 * True if the key was there.
	 */
	final boolean p__Remove(K t_key){
		N t_z=p__Find(t_key);
		if(t_z==null){
			return false;
		}
		N t_x;
		N t_xParent;
		int t_removedColor=t_z.m_color;
		// With at most one child, that child (or null) takes t_z's place directly.
		if(t_z.m_left==null || t_z.m_right==null){
			t_x=t_z.m_left!=null ? t_z.m_left : t_z.m_right;
			t_xParent=t_z.m_parent;
			p__Replace(t_z,t_x);
		}else{
			// The successor is the leftmost node of the right subtree and has no left child, so it
			// can leave its spot to its right child.
			N t_y=t_z.m_right;
			while(t_y.m_left!=null){
				t_y=t_y.m_left;
			}
			// t_y takes t_z's colour, so the colour that disappears is t_y's.
			t_removedColor=t_y.m_color;
			t_x=t_y.m_right;
			// If t_y is t_z's right child, t_x stays under t_y, which becomes its parent.
			if(t_y.m_parent==t_z){
				t_xParent=t_y;
			}else{
				t_xParent=t_y.m_parent;
				p__Replace(t_y,t_x);
				t_y.m_right=t_z.m_right;
				t_y.m_right.m_parent=t_y;
			}
			p__Replace(t_z,t_y);
			t_y.m_left=t_z.m_left;
			t_y.m_left.m_parent=t_y;
			t_y.m_color=t_z.m_color;
		}
		if(t_removedColor==BLACK){
			// t_xParent is passed because t_x may be null and then has no parent link.
			p__RemoveFixup(t_x,t_xParent);
		}
		return true;
	}
	private void p__RemoveFixup(N t_x,N t_parent){
		// t_x carries an extra black until it reaches the root or a red node.
		while(t_x!=m_root && colorOf(t_x)==BLACK){
			boolean t_left=t_x==t_parent.m_left;
			N t_w=t_left ? t_parent.m_right : t_parent.m_left;
			// A red sibling is rotated above the parent so the sibling becomes black.
			if(t_w.m_color==RED){
				t_w.m_color=BLACK;
				t_parent.m_color=RED;
				p__Rotate(t_parent,t_left);
				t_w=t_left ? t_parent.m_right : t_parent.m_left;
			}
			N t_near=t_left ? t_w.m_left : t_w.m_right;
			N t_far=t_left ? t_w.m_right : t_w.m_left;
			// Both nephews black: the sibling turns red and the extra black moves up to the
			// parent.
			if(colorOf(t_near)==BLACK && colorOf(t_far)==BLACK){
				t_w.m_color=RED;
				t_x=t_parent;
				t_parent=t_x.m_parent;
			}else{
				if(colorOf(t_far)==BLACK){
					t_near.m_color=BLACK;
					t_w.m_color=RED;
					p__Rotate(t_w,!t_left);
					t_w=t_left ? t_parent.m_right : t_parent.m_left;
					t_far=t_left ? t_w.m_right : t_w.m_left;
				}
				// The far nephew is red here; one rotation at the parent absorbs the extra black,
				// and setting t_x to m_root ends the loop.
				t_w.m_color=t_parent.m_color;
				t_parent.m_color=BLACK;
				t_far.m_color=BLACK;
				p__Rotate(t_parent,t_left);
				t_x=m_root;
			}
		}
		if(t_x!=null){
			t_x.m_color=BLACK;
		}
	}
}
